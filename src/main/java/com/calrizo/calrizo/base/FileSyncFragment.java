/*
 * Fragment base that binds to SynchronizeFileListService when hideLoading is called and unbinds on
 * showEmpty or destroy. The service reference arrives asynchronously in onServiceConnected and is
 * null before that or after a disconnect. showFile opens a conflict dialog whose three choices
 * each set a sync mode on the service, and each resume calls cancelSync when the service is
 * connected.
 */
package com.calrizo.calrizo.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.calrizo.calrizo.bg.synchronize.filesync.SynchronizeFileListService;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.util.DialogFactory;

import timber.log.Timber;

public abstract class FileSyncFragment extends BaseFragment implements FileView {

    private SynchronizeFileListService syncService;
    /**
     * Set when bindService is called and cleared on unbind, so repeated unbind calls do nothing.
     */
    private boolean bound = false;
    private final ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            syncService = ((SynchronizeFileListService.FileListBinder) service).getService();
            Timber.d("Connected to service");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            syncService = null;
            Timber.d("Disconnected from service");
        }
    };

    private void bindSyncService() {
        requireContext().bindService(new Intent(getContext(), SynchronizeFileListService.class), connection, Context.BIND_AUTO_CREATE);
        bound = true;
    }

    private void unbindSyncService() {
        if (bound) {
            requireContext().unbindService(connection);
            bound = false;
        }
    }

    @Override
    public void hideLoading() {
        bindSyncService();

    }

    @Override
    public void showEmpty() {
        unbindSyncService();
    }

    @Override
    public void showFile(FileModel file) {
        // Each choice passes its own mode: keep both 4, discard local 2, overwrite remote 3.
        // syncService must already be connected when a choice is made.
        DialogFactory.createConflictDialog(requireContext(), file, new DialogFactory.ConflictCallback() {
            @Override
            public void onKeepBoth() {
                syncService.setSyncMode(4);
            }

            @Override
            public void onDiscardLocal() {
                syncService.setSyncMode(2);

            }

            @Override
            public void onOverwriteRemote() {
                syncService.setSyncMode(3);

            }
        }).show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unbindSyncService();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The null check covers resumes before the service has connected.
        if (syncService != null) {
            syncService.cancelSync();
        }

    }
}
