/*
 * Base fragment that forwards view calls to a ModuleCallbacks target. That target is the host
 * activity when it implements ModuleView, a value given to setCallbacks, or a no-op set, and it
 * reverts to no-ops in onDestroyView. The fragment acts as the hosting BaseActivity's
 * ScreenListener from onStart to onStop and passes error and logout handling to that activity.
 * Arguments survive state loss under "arg_base_bundle", and onCreate lets the subclass inject and
 * register modules before the download controller is created. A download shows an indefinite
 * progress snackbar, saves under a name not yet used in Downloads, and ends with a snackbar that
 * opens the file.
 */
package com.calrizo.calrizo.base;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;

import com.google.android.material.snackbar.Snackbar;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.util.download.DownloadController;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.util.List;
import timber.log.Timber;

public abstract class ScreenFragment extends Fragment implements ModuleView,
        ProgressDialogController.CancelCallback, SelectionListener, ScreenListener, DownloadController.DownloadHost {


    /**
     * Created in onCreate with this fragment as its DownloadHost.
     */
    protected DownloadController downloader;
    private final ModuleRegistry registry = new ModuleRegistry();
    /**
     * Never null: it starts as, and returns to, emptyCallbacks, so every forwarding method can
     * call it directly.
     */
    private ModuleCallbacks callbacks = emptyCallbacks;
    AuthSession authManager;
    /**
     * Holds the progress snackbar from showDownloadingSnackbar; cancelDownload and
     * openDownloadedFile dismiss it.
     */
    private Snackbar snackbar;

    protected abstract int getContentLayoutId();

    @Override
    public void onCancel(Intent bundle) {}

    protected abstract int getScreenAnalyticsId();


    protected abstract void setModules(List<Cancellable> modules);

    @Override
    public void onDismiss() {}

    @Override
    public void onSectionSelected(CheckItem checkItem, int position) {}

    @Override
    public void onItemUnchecked(CheckItem checkItem, int position) {}

    @Override
    public void onDataChanged(Object data) {}


    @Override
    public void showModule(FileEvent item) {
        callbacks.showModule(item);
    }

    private void showDownloadingSnackbar() {
        // Indefinite, so it stays until cancel or openDownloadedFile dismisses it; requireView
        // means this only works while the view exists.
        snackbar = Snackbar.make(requireView(), R.string.downloading_file, Snackbar.LENGTH_INDEFINITE);
        // The progress bar goes in at index 0 of the text's parent, ahead of the message;
        // setPadding takes pixels.
        ViewGroup group = (ViewGroup) snackbar.getView().findViewById(R.id.snackbar_text).getParent();
        ProgressBar progressBar = new ProgressBar(getContext());
        snackbar.getView().setPadding(16, 16, 16, 16);
        group.addView(progressBar, 0);
        snackbar.setAction(R.string.cancel, this::cancelDownload);
        snackbar.show();
    }

    @Override
    public void refreshData() {
        callbacks.refreshData();
    }

    @Override
    public void showLoading() {
        callbacks.showLoading();
    }

    protected boolean isUiActive() {
        // True only while the lifecycle is RESUMED, not merely started.
        return getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    @Override
    public void showItem(ErrorMessage item) {
        // Error and logout handling belong to a BaseActivity host; under any other host the call
        // is dropped.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showItem(item);
        }
    }

    @Override
    public void hideItem() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideItem();
        }
    }

    // Hides the other menu items while the search view is shown
    protected void attachSearchMenuListener(SearchView view, Menu menu) {
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // Hides every menu item; detaching makes every item visible again, whatever each
                // item's visibility was before.
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setVisible(false);
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                for (int i = 0; i < menu.size(); i++) {
                    menu.getItem(i).setVisible(true);
                }
            }
        });
    }

    private void clearScreenListener() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setScreenListener(ScreenListener.EMPTY);

        }
    }

    private void setScreenListenerSelf() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).setScreenListener(this);
        }
    }


    @Override
    public void showProgress(int res) {
        requireActivity().runOnUiThread(() -> showToastRes(res));
    }

    /**
     * Null object in place before a ModuleView host attaches and after the view is destroyed, so
     * forwarded calls do nothing then.
     */
    private static final ModuleCallbacks emptyCallbacks = new ModuleCallbacks() {
        @Override
        public void showModule(FileEvent item) {}

        @Override
        public void showModuleDetails(SyncProgress item) {}

        @Override
        public void onModuleResult(ProgressDialogController.CancelCallback callback, Intent data) {}

        @Override
        public void showError(String message) {}

        @Override
        public void showToast(String message) {}

        @Override
        public void refreshData() {}

        @Override
        public void showLoading() {}

        @Override
        public void showErrorRes(int res) {}

        @Override
        public void showTab(int res) {}
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a ModuleView host replaces the callbacks; otherwise the previous value stays.
        if (context instanceof ModuleView) {
            this.callbacks = (ModuleCallbacks) context;
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are restored from the saved bundle only when none were set, mirroring
        // onSaveInstanceState.
        if (savedInstanceState != null && getArguments() == null) {
            Timber.d("Need to load data");
            setArguments(savedInstanceState.getBundle("arg_base_bundle"));

        }
        // authManager is dereferenced two lines down, so it must be set by initComponent or
        // earlier; modules are registered right after injection.
        initComponent(CalriZoEduApp.getInstance().getAppComponent());
        setModules(registry.getModules());
        authManager.getAuth0Client();
        downloader = DownloadController.create(this);


    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null && item.getActionView() instanceof SearchView) {
            SearchViewConfigurer.configure((SearchView) item.getActionView());
        }

        super.onCreateOptionsMenu(menu, inflater);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  createContentView(inflater,container);


    }


    @Override
    public void onDestroyView() {
        // Order matters: refreshData still reaches the real callbacks, and only then are they
        // swapped for the no-op set.
        registry.clear();
        refreshData();
        callbacks = emptyCallbacks;
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onResume() {
        super.onResume();
        // Tracking happens only if the lifecycle already reports RESUMED at this point.
        trackScreenIfResumed();
    }

    public void trackScreen() {
        try {

            // Failures are logged and swallowed so analytics cannot break the lifecycle.
            ScreenTracker.trackFragment(CalriZoEduApp.getInstance(), this, getScreenAnalyticsId());
        } catch (Exception e) {
            Timber.e(e, "Couldn't send analytics event");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (getArguments() != null) {
            Timber.d("Saving instance state");
            // Read back in onCreate when the fragment is recreated without arguments.
            outState.putBundle("arg_base_bundle", getArguments());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // From here until onStop, the hosting BaseActivity holds this fragment as its screen
        // listener.
        setScreenListenerSelf();
    }


    @Override
    public void onStop() {
        // Reset before super.onStop, so the activity no longer holds a stopped fragment as its
        // listener.
        clearScreenListener();
        super.onStop();

    }

    @Override
    public void onModuleResult(ProgressDialogController.CancelCallback callback, Intent data) {
        callbacks.onModuleResult(callback, data);
    }

    @Override
    public void showError(String message) {
        callbacks.showError(message);
    }

    @Override
    public void showToast(String message) {
        callbacks.showToast(message);
    }

    @Override
    public void showModuleDetails(SyncProgress item) {
        callbacks.showModuleDetails(item);
    }


    protected void setCallbacks(ModuleCallbacks presenter) {
        // Replaces the forwarding target; a later onAttach with a ModuleView host, or
        // onDestroyView, overwrites it.
        this.callbacks = presenter;
    }

    private void showToastRes(int res) {
        Toast.makeText(getContext(), getString(res), Toast.LENGTH_SHORT).show();
    }


    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(getContentLayoutId(), container, false);

    }

    private void trackScreenIfResumed() {
        if (isUiActive()) {
            trackScreen();
        }
    }

    @Override
    public void showTab(int res) {
        callbacks.showTab(res);
    }

    @Override
    public void showErrorRes(int res) {
        callbacks.showErrorRes(res);
    }

    protected abstract void initComponent(AppComponent appComponent);

    // Appends -1, -2, ... until no file with that name exists in Downloads
    private String uniqueFileName(String name, String ext, int i) {

        // Example: name "report" and ext ".pdf", with report.pdf and report-1.pdf present. i goes
        // 0, 1, 2 and "report-2" is returned without the extension; each existing file adds one
        // level of recursion.
        File downloadFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String fileName = name + (i == 0 ? "" : "-" + i);
        File f = new File(downloadFolder, fileName + ext);
        if (f.exists()) {
            return uniqueFileName(name, ext, ++i);
        }
        return fileName;


    }

    protected void downloadFile(String name, String ext, String url) {
        showDownloadingSnackbar();

        Uri uri = Uri.parse(url);
        // ext is appended once more here because uniqueFileName returns the bare name; the MIME
        // type below is always "application/pdf", whatever ext is.
        String fileName = uniqueFileName(name, ext, 0) + ext;
        // The token returned by refreshAccessToken goes to the controller along with the URI and
        // file name.
        downloader.download(uri, authManager.refreshAccessToken(), "application/pdf", fileName);

    }

    @Override
    public void onDownloadFailed() {}

    private void cancelDownload(View view) {
        // Stops the download, then removes the progress snackbar whose action invoked this.
        downloader.cancel();
        snackbar.dismiss();

    }

    @Override
    public void openDownloadedFile(String path, String type) {
        // Null when no download snackbar was ever shown in this fragment.
        if (snackbar != null) {
            snackbar.dismiss();

        }
        showDownloadDoneSnackbar(path);
    }

    public void showDownloadDoneSnackbar(final String path) {
        // A local snackbar, so the field still refers to the progress one.
        Snackbar snackbar =
                Snackbar.make(requireView(), R.string.download_done, Snackbar.LENGTH_LONG);
        snackbar.getView().setPadding(16, 16, 16, 16);
        snackbar.setAction(R.string.open, v -> openDownloadedFile(path, v));
        snackbar.show();
    }

    private void openDownloadedFile(String path, View v) {
        Intent intent = IntentFactory.createOpenFileIntent(requireContext(), path);
        // Nothing opens when IntentFactory returns no intent for the path.
        if (intent != null) {
            startActivity(intent);
        }
    }



    protected ActionBar getActionBarCompat() {
        // Returns null when detached or when the activity has no support action bar; the host must
        // be an AppCompatActivity or the cast fails.
        if (getActivity() != null && ((AppCompatActivity) getActivity()).getSupportActionBar() != null) {
            return ((AppCompatActivity) getActivity()).getSupportActionBar();

        } else {

            return null;
        }
    }



}
