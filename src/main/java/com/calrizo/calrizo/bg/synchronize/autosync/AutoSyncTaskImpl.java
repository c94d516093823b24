/*
 * Decides on each tick whether to start a background file sync and, if so, broadcasts the
 * requests. run() needs a signed-in account, a connection, auto sync switched on, both storage
 * permissions and no sync already in progress. If any of these is missing it sends nothing, and it
 * stops the host when auto sync is off or there is no account. Otherwise it sends only when more
 * than fifteen minutes have passed since the last sync: a file list request, then a collaboration
 * request, for the user's modules. Exceptions are logged rather than thrown.
 */
package com.calrizo.calrizo.bg.synchronize.autosync;

import android.Manifest;
import android.text.TextUtils;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.calrizo.file2.PermissionHelper;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;

import java.util.ArrayList;

public class AutoSyncTaskImpl implements AutoSyncTask {
    /**
     * Both read and write storage permission must be granted before a sync starts.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private final BroadcastManager broadcaster;
    private final NetworkStateChecker connectivity;
    private final AuthSession account;
    private final AppSettings preferences;
    private final AutoSyncHost host;

    AutoSyncTaskImpl(AutoSyncHost host, BroadcastManager broadcastManager, NetworkStateChecker networkStateChecker,
                     AppSettings appSettings, AuthSession authSession) {
        this.host = host;
        this.broadcaster = broadcastManager;
        this.connectivity = networkStateChecker;
        this.account = authSession;
        this.preferences = appSettings;
    }

    private boolean hasPermissions() {
        return PermissionHelper.hasPermissions(host.getContext(), PERMISSIONS);
    }

    private boolean isSyncEnabled() {
        return preferences.isAutoSyncEnabled();
    }

    private boolean isSyncDue() {
        // True only when the last sync is more than 900000 ms old: a last sync at 1000000 with now
        // at 1900001 gives 1000001 > 1000000, so it is due; at exactly 1900000 it is not.
        return System.currentTimeMillis() - 15 * 60 * 1000 > preferences.getLastSyncMillis(); // 15 minutes
    }

    private boolean isSyncRunning() {
        return preferences.isInSync();
    }

    private boolean hasAccountSetup() {
        // A null or empty client id counts as no account without asking the session anything more.
        if (!TextUtils.isEmpty(account.getClientId())) {
            // Called only for its effect; the returned client is dropped before authentication is
            // read.
            account.getAuth0Client();
            return account.isAuthenticated();
        }
        return false;
    }

    private boolean isOnline() {
        return connectivity.isConnected();
    }

    private void sendSyncRequests() {
        try {
            // A null user id sends no request and logs nothing.
            Integer userId = account.getUserId();
            if (userId != null) {
                // Both requests share this one list of module ids.
                final ArrayList<Integer> moduleIds = RealmQueries.getModuleIdsForUser(userId);
                IntentBuilder fileListRequest = broadcaster.intentFor("com.calrizo.calrizo.ACTION_SYNC_FILE_LIST");
                fileListRequest.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "com.calrizo.calrizo.SYNC_FILES_FILTER");
                fileListRequest.putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleIds);
                // Folder type 1 here and 2 in the collaboration request; both skip conflicts and
                // reply to the same filter.
                fileListRequest.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 1);
                fileListRequest.putBoolean("com.calrizo.calrizo.EXTRA_IS_SKIP_CONFLICTS", true);
                fileListRequest.start();
                IntentBuilder collaborationRequest = broadcaster.intentFor("com.calrizo.calrizo.ACTION_SYNC_COLLABORATION");
                collaborationRequest.putString("co.infinum.calrizo.REQUEST_EXTRA_FILTER", "com.calrizo.calrizo.SYNC_FILES_FILTER");
                collaborationRequest.putIntegerArrayList("com.calrizo.calrizo.EXTRA_MODULE_ID", moduleIds);
                collaborationRequest.putInt("com.calrizo.calrizo.EXTRA_FOLDER_TYPE", 2);
                collaborationRequest.putBoolean("com.calrizo.calrizo.EXTRA_IS_SKIP_CONFLICTS", true);
                collaborationRequest.start();
                timber.log.Timber.d("Auto sync request sent");
            }
        } catch (IllegalStateException e) {
            // Only IllegalStateException is handled here; other exceptions reach the handler in
            // run().
            timber.log.Timber.e(e, "Application probably in background");
        }
    }

    @Override
    public void run() {
        try {
            // Checks stop at the first failure, so later ones, such as the permission check, are
            // not evaluated.
            if (!hasAccountSetup() || !isOnline() || !isSyncEnabled() || !hasPermissions() || isSyncRunning()) {
                // Nothing left to do once auto sync is off or the account is gone
                if (!isSyncEnabled() || !hasAccountSetup()) {
                    // Being offline, lacking permission or already syncing only skips this tick
                    // and keeps the timer running.
                    host.stop();
                }
            } else {
                // Passing every check is not enough; the fifteen-minute gap must also have passed.
                if (isSyncDue()) {
                    sendSyncRequests();
                }
            }
        } catch (Exception e) {
            // Catches any Exception from the checks or the requests, so run() does not throw to
            // its caller, whether that is the timer or onHandleIntent.
            timber.log.Timber.e(e, "Random exception so it doesn't crash app");
        }
    }
}
