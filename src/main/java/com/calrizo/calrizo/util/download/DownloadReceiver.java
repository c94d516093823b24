/*
 * Receives DownloadManager's download-complete broadcast and passes the finished download's id to
 * a DownloadListener. It registers and unregisters itself through whichever Context the caller
 * supplies.
 */
package com.calrizo.calrizo.util.download;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class DownloadReceiver extends BroadcastReceiver {

    private final DownloadListener listener;

    interface DownloadListener {
        void onDownloadComplete(long downloadId);
    }

    DownloadReceiver(DownloadListener listener) {
        this.listener = listener;
    }

    public void register(Context context) {
        final IntentFilter filter = new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        context.registerReceiver(this, filter);
    }

    public void unregister(Context context) {
        context.unregisterReceiver(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A broadcast without the id extra passes -1 to the listener.
        long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        listener.onDownloadComplete(downloadId);
    }
}
