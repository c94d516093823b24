/*
 * Runs one DownloadManager download at a time into the public Downloads folder and reports the
 * result to a DownloadHost. download enqueues the request and registers a DownloadReceiver. The
 * receiver's completion broadcast returns through onDownloadComplete, which matches the id,
 * queries the status, and then either opens the file or reports failure. downloadId also serves as
 * the busy flag, with -1 meaning idle, so calling download again while one is running does
 * nothing. The receiver is registered and unregistered through host.getContext(), so that call
 * should return the same Context both times.
 */
package com.calrizo.calrizo.util.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import androidx.annotation.NonNull;

import java.io.File;

public class DownloadController implements DownloadReceiver.DownloadListener {

    private long downloadId;
    /**
     * Set when the download starts and passed to the host on success, because the code reads only
     * the status and media type from the query.
     */
    private String filePath;
    private final DownloadManager downloadManager;
    private DownloadReceiver receiver;
    private final DownloadHost host;

    public interface DownloadHost {
        void openDownloadedFile(String filePath, String type);

        void onDownloadFailed();

        Context getContext();
    }

    DownloadController(DownloadManager downloadManager, DownloadHost host) {
        this.receiver = null;
        this.downloadId = -1;
        this.filePath = null;
        this.downloadManager = downloadManager;
        this.host = host;
    }

    public static DownloadController create(DownloadHost host) {
        Context context = host.getContext();
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return new DownloadController(downloadManager, host);
    }

    @Override
    public void onDownloadComplete(long downloadId) {
        // Completion broadcasts for other downloads are ignored.
        if (this.downloadId != downloadId) {
            return;
        }

        // The id is copied and the controller reset before the query, so the host callbacks below
        // see an idle controller and may start a new download.
        long downloadIdToQuery = this.downloadId;
        this.downloadId = -1;
        stopListening();

        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadIdToQuery);
        Cursor c = downloadManager.query(query);
        while (c.moveToNext()) {
            handleQueryResult(c);
        }
        c.close();
    }

    private void handleQueryResult(Cursor c) {
        // If a column is missing, handling ends quietly and the host gets neither callback.
        int statusColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_STATUS);
        if (statusColumnIndex < 0) {
            //todo error??
            return;
        }
        int status = c.getInt(statusColumnIndex);
        // A status other than successful or failed produces no callback.
        if (status == DownloadManager.STATUS_SUCCESSFUL) {
            int mimeTypeColumnIndex = c.getColumnIndex(DownloadManager.COLUMN_MEDIA_TYPE);
            if (mimeTypeColumnIndex < 0) {
                //todo error??
                return;
            }
            String mediaType = c.getString(mimeTypeColumnIndex);
            host.openDownloadedFile(filePath, mediaType);
        } else if (status == DownloadManager.STATUS_FAILED) {
            host.onDownloadFailed();
        }
    }

    /**
     * Acts only while a download is active: it removes the download from DownloadManager, marks
     * the controller idle and reports the download to the host as failed.
     */
    public void cancel() {
        if (isDownloading()) {
            downloadManager.remove(downloadId);
            downloadId = -1;
            host.onDownloadFailed();
            stopListening();
        }
    }

    public void download(@NonNull Uri uri,
                         @NonNull String token,
                         @NonNull String mimeType,
                         @NonNull String fileName) {
        // The receiver is registered before the enqueue call, so it is already listening when the
        // download can finish.
        if (!isDownloading()) {
            startListening();
            // Uses the same directory and file name as setDestinationInExternalPublicDir below, so
            // filePath names the requested destination.
            final File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
            filePath = file.getPath();

            // The token is sent in a Bearer Authorization header. The download may use Wi-Fi or
            // mobile data but not roaming, and its notification stays visible after it completes.
            final DownloadManager.Request request = new DownloadManager.Request(uri)
                    .setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .addRequestHeader("Authorization", "Bearer " + token)
                    .addRequestHeader("Content-Type", "application/json;")
                    .setAllowedOverRoaming(false)
                    .setMimeType(mimeType)
                    .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                    .setTitle(fileName)
                    .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName);
            downloadId = downloadManager.enqueue(request);
        }
    }

    boolean isDownloading() {
        return downloadId >= 0;
    }

    /**
     * Registers at most one receiver; calling again while one exists does nothing.
     */
    void startListening() {
        if (receiver == null) {
            receiver = new DownloadReceiver(this);
            receiver.register(host.getContext());
        }
    }

    /**
     * Does nothing when no receiver is registered.
     */
    public void stopListening() {
        if (receiver != null) {
            receiver.unregister(host.getContext());
        }
        receiver = null;
    }
}
