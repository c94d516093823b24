/*
 * Base activity that sets up locale, theme, injection, module registration and two local broadcast
 * receivers. Most view calls are moved onto the UI thread and passed to a SearchBarPresenter.
 * attachBaseContext and resolveLanguage apply the stored language before onCreate runs.
 * switchLanguage saves a new language, reloads the profile and recreates the activity so the new
 * locale takes effect. Intent extras survive state loss: they are saved under "arg_base_bundle"
 * and copied back only when the intent has none. Fragments install themselves as screenListener
 * while started, and logout broadcasts send the user to TenantActivity as a new task.
 */
package com.calrizo.calrizo.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.error.ErrorHandler;
import com.calrizo.calrizo.error.ErrorView;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.FileEvent;
import com.calrizo.calrizo.domain.SyncProgress;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.settings.SharedPreferencesAppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.userprofile.ProfileApi;
import com.calrizo.calrizo.progress.SearchBarPresenter;
import com.calrizo.calrizo.util.LocaleContextWrapper;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.ui.common.views.progress.ProgressDialogController;
import com.calrizo.calrizo.ui.common.views.statusmessage.StatusMessageView;
import com.calrizo.calrizo.ui.loginapp.LoginAppActivityPlaceholder;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.List;
import java.util.Locale;
import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity implements ModuleView,
        ProgressDialogController.CancelCallback, ErrorView {

    /**
     * Starts as the no-op listener so callers need no null check; ScreenFragment sets itself here
     * on start and puts EMPTY back on stop.
     */
    protected ScreenListener screenListener = ScreenListener.EMPTY;
    private NetworkStateReceiver networkReceiver;
    private UnauthorizedReceiver unauthorizedReceiver;
    AuthSession authManager;
    ProfileApi repository;
    /**
     * Created in onCreate as a SearchBarPresenter; every forward* helper and refreshDataOnUi
     * dereference it, so they must not run before onCreate.
     */
    private ModuleCallbacks presenter;
    private ModuleRegistry moduleRegistry;
    AppSettings settings;
    /**
     * Error dispatcher: this activity is added as a view in onCreate and removed in onDestroy, and
     * showItem hands errors to it.
     */
    private final ErrorHandler listeners = new ErrorHandler();
    /**
     * Set by onPause and never cleared, so every resume after the first pause refreshes data.
     */
    boolean paused = false;

    /**
     * Found in onCreate; it stays null when the layout has no status_message_view, and the
     * no-network notice then falls back to a toast.
     */
    StatusMessageView statusView;

    protected abstract int getLayoutId();

    protected abstract void setModules(List<Cancellable> modules);

    protected abstract int getAnalyticsId();

    @Override
    public void onCancel(Intent bundle) {}


    @Override
    public void showErrorRes(int res) {
        // The resource becomes a string and goes through showError, so the message ends up at the
        // presenter's showError.
        runOnUiThread(() -> showErrorFromRes(res));
    }

    @Override
    public void showMessage(int res) {
        // -1 means there is no message to show
        if (res == -1) {
            return;
        }
        // Any other value is treated as a string resource id and shown as a short toast through
        // showProgress.
        showProgress(res);
    }

    public static Bundle createModuleArgs(int moduleId) {
        Bundle args = new Bundle();
        args.putInt("arg_module", moduleId);
        return args;
    }

    private void trackScreen() {
        // Analytics errors are logged and swallowed so a failure here cannot break onResume.
        try {
            ScreenTracker.trackActivity(getApplication(), this, getAnalyticsId());
        } catch (Exception e) {
            Timber.e(e, "Couldn't send analytics event");
        }
    }

    public void applyTheme() {
        setTheme(ThemeHelper.getDefaultTheme(this));
    }

    public void switchLanguage(String language) {

        // The choice is saved first because resolveLanguage reads the stored value after
        // recreation; the lambda's parameter shadows the settings field.
        settings.edit(settings -> settings.setLanguage(language));
        new LocaleContextWrapper(this).wrapContext(resolveLanguage(this));
        // The profile is fetched on the io scheduler, with loading shown at subscription.
        // doFinally runs on success or error and calls onLoadComplete, which recreates the
        // activity so attachBaseContext applies the new language.
        repository.fetchProfile(language)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::onLoadStart)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::onLoadComplete)
                .subscribe();
    }

    private void onNetworkConnected() {
        // Connection restored: the status view is hidden on the UI thread.
        runOnUiThread(this::hideStatusMessage);
    }

    @Override
    public void showModule(FileEvent item) {
        runOnUiThread(() -> forwardEvent(item));
    }

    @Override
    public void showItem(ErrorMessage item) {
        // Runs on the caller's thread, unlike most view methods in this class.
        listeners.handleError(item);
    }

    protected void initContentView() {
        setContentView(getLayoutId());
    }

    private void unregisterReceivers() {
        try {
            // Exceptions are logged instead of rethrown so onDestroy still reaches
            // super.onDestroy.
            LocalBroadcastManager.getInstance(this).unregisterReceiver(networkReceiver);
            LocalBroadcastManager.getInstance(this).unregisterReceiver(unauthorizedReceiver);
        } catch (Exception e) {
            Timber.e(e, "Probably not registered");
        }
    }

    private void returnToTenant() {
        // Tenant, splash and the login placeholder screens are left alone. From any other screen
        // TenantActivity starts with CLEAR_TASK and NEW_TASK, replacing the whole back stack.
        if (!(this instanceof TenantActivity) && !(this instanceof SplashActivity) && !(this instanceof LoginAppActivityPlaceholder)) {
            startActivity(TenantActivity.createIntent(this).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
        }
    }


    public String resolveLanguage(Context context) {
        // Replaces the settings field with a new SharedPreferencesAppSettings on every call,
        // including the call from attachBaseContext before onCreate, so settings is non-null from
        // then on.
        settings = new SharedPreferencesAppSettings(context);
        String storedLanguage = settings.getLanguage();

        // Maps stored tags to language codes: "en-GB" gives "en" and "fr-FR" gives "fr"; "de-DE",
        // null or any other value gives "de".
        if ("en-GB".equals(storedLanguage)) {
            return Locale.UK.getLanguage();
        } else if ("de-DE".equals(storedLanguage)) {
            return Locale.GERMAN.getLanguage();

        } else if ("fr-FR".equals(storedLanguage)) {

            return Locale.FRENCH.getLanguage();
        }

        return Locale.GERMAN.getLanguage();

    }


    public String getSavedLanguage() {
        // Like resolveLanguage, this overwrites the settings field.
        settings = new SharedPreferencesAppSettings(this);
        return settings.getLanguage();
    }


    protected abstract void initComponent(AppComponent appComponent);

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // On API 25 and lower the locale is applied again here, in addition to the wrapping in
        // attachBaseContext.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {

            new LocaleContextWrapper(this).wrapContext(resolveLanguage(this));
        }
        applyTheme();
        // After state loss the intent may arrive without extras; the copy saved in
        // onSaveInstanceState is put back, and existing extras are never overwritten.
        if (savedInstanceState != null && getIntent().getExtras() == null) {
            Bundle extras = savedInstanceState.getBundle("arg_base_bundle");
            Timber.d("Need to load data");
            if (extras != null) {
                Timber.d("Loading data");
                getIntent().putExtras(extras);

            }
        }
        // The registry must exist before setModules receives its list. initComponent runs before
        // setModules, so anything it sets is available while the subclass fills that list.
        moduleRegistry = new ModuleRegistry();
        initComponent(CalriZoEduApp.getInstance().getAppComponent());
        setModules(moduleRegistry.getModules());
        // The layout is set before findViewById so statusView can be found.
        initContentView();
        networkReceiver = new NetworkStateReceiver(this);
        unauthorizedReceiver = new UnauthorizedReceiver(this);
        // Both receivers are registered with the local broadcast manager, so only broadcasts sent
        // through it reach them; both are unregistered in onDestroy.
        LocalBroadcastManager.getInstance(this).registerReceiver(networkReceiver, new IntentFilter("com.calrizo.calrizo.UPDATE_NETWORK_STATE_ACTION"));
        LocalBroadcastManager.getInstance(this).registerReceiver(unauthorizedReceiver, new IntentFilter("com.calrizo.calrizo.UNAUTHORIZED_ACTION"));

        listeners.addView(this);
        presenter = new SearchBarPresenter(this);
        statusView = findViewById(R.id.status_message_view);

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.action_search);
        // Only a SearchView action view is configured; menus without action_search pass through
        // unchanged.
        if (item != null && item.getActionView() instanceof SearchView) {
            SearchViewConfigurer.configure((SearchView) item.getActionView());
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // Posts one last presenter refresh, then detaches from the error handler, clears the
        // registered modules and drops the receivers before the framework teardown.
        refreshData();
        listeners.removeView(this);
        moduleRegistry.clear();
        unregisterReceivers();


        super.onDestroy();
    }

    @Override
    protected void onPause() {
        paused = true;
        super.onPause();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {

        super.onRestoreInstanceState(savedInstanceState);
        // Same restore as in onCreate: extras come back from "arg_base_bundle" only when the
        // intent has none.
        if (getIntent().getExtras() == null) {
            Bundle extras = savedInstanceState.getBundle("arg_base_bundle");
            Timber.d("Need to load data");
            if (extras != null) {
                Timber.d("Loading data");
                getIntent().putExtras(extras);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skipped on the first resume after onCreate, because paused is still false then.
        if (paused) {
            refreshData();
        }
        trackScreen();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {

        super.onSaveInstanceState(outState);
        // Extras are saved only when present; onCreate and onRestoreInstanceState read them back.
        if (getIntent() != null && getIntent().getExtras() != null) {
            Timber.d("Saving instance state");
            outState.putBundle("arg_base_bundle", getIntent().getExtras());

        }
    }

    @Override
    public void onModuleResult(ProgressDialogController.CancelCallback callback, Intent data) {
        runOnUiThread(() -> forwardResult(callback, data));
    }

    @Override
    public void showError(String message) {
        runOnUiThread(() -> forwardMessage(message));
    }

    @Override
    public void showToast(String message) {
        runOnUiThread(() -> forwardInfo(message));
    }

    @Override
    public void showModuleDetails(SyncProgress item) {
        runOnUiThread(() -> forwardAction(item));
    }

    @Override
    public void showNoNetwork() {
        runOnUiThread(this::showNoNetworkOnUi);
    }

    /**
     * Shows the status view when the layout has one, otherwise a short no-network toast.
     */
    private void showNoNetworkOnUi() {

        if (statusView != null) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            Toast.makeText(this, R.string.no_network_connection, Toast.LENGTH_SHORT).show();

        }
    }

    @Override
    public void refreshData() {
        runOnUiThread(this::refreshDataOnUi);
    }

    /**
     * Handles the unauthorized broadcast. Only an intent whose "argIsLogout" extra is true shows
     * the message and restarts TenantActivity as a fresh task, and a TenantActivity host ignores
     * it entirely.
     */
    static class UnauthorizedReceiver extends BroadcastReceiver {

        private final BaseActivity activity;

        UnauthorizedReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("argIsLogout")) {
                if (activity instanceof TenantActivity) {
                    return;
                }


                if (intent.getBooleanExtra("argIsLogout", false)) {
                    if (activity != null) {
                        Toast.makeText(activity, activity.getString(R.string.unauthorized_error_message), Toast.LENGTH_SHORT).show();
                        activity.startActivity(TenantActivity.createIntent(activity).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK
                                | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
                    }
                }
            }
        }
    }

    /**
     * Relays the connection extra of network broadcasts: true hides the status view, false shows
     * it or a toast. Intents without the extra are ignored.
     */
    static class NetworkStateReceiver extends BroadcastReceiver {

        private final BaseActivity activity;


        NetworkStateReceiver(BaseActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra("com.calrizo.calrizo.IS_CONNECTED")) {
                boolean enabled = intent.getBooleanExtra("com.calrizo.calrizo.IS_CONNECTED", false);
                if (activity != null) {
                    if (enabled) {
                        activity.onNetworkConnected();
                    } else {
                        activity.showNoNetwork();
                    }
                }
            }
        }
    }

    private void hideStatusMessage() {
        if (statusView != null) {
            statusView.setVisibility(View.GONE);
        }
    }


    /**
     * Hooked to doOnSubscribe in switchLanguage, so loading is shown as soon as the profile
     * request is subscribed.
     */
    private void onLoadStart(io.reactivex.disposables.Disposable disposable) throws Exception {
        showLoading();

    }


    @Override
    public void showLoading() {
        runOnUiThread(this::forwardLoading);
    }

    @Override
    public void hideItem() {
        // Logs out first, then shows the login-app message and leaves for TenantActivity unless
        // this is one of the screens returnToTenant skips.
        authManager.logout();
        runOnUiThread(this::showLoginAppUnauthorized);
        returnToTenant();

    }

    @Override
    public void showUnauthorized() {
        // Same flow as hideItem, but with the general unauthorized message.
        authManager.logout();
        runOnUiThread(this::showUnauthorizedMessage);
        returnToTenant();
    }

    private void showUnauthorizedMessage() {
        Toast.makeText(this, getString(R.string.unauthorized_error_message), Toast.LENGTH_SHORT).show();

    }

    private void showLoginAppUnauthorized() {

        Toast.makeText(this, getString(R.string.unauthorized_error_message_login_app), Toast.LENGTH_SHORT).show();
    }


    @Override
    public void showProgress(int res) {
        // Calls the private int overload, which toasts directly, not the String showToast that
        // forwards to the presenter.
        runOnUiThread(() -> showToast(res));
    }

    @Override
    public void showTab(int res) {
        // Resolves the string and sends it to the presenter's showToast.
        runOnUiThread(() -> forwardInfoRes(res));
    }

    private void showToast(int res) {
        Toast.makeText(this, getString(res), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the stored language after a configuration change.
        new LocaleContextWrapper(this).wrapContext(resolveLanguage(this));

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context in the stored language before anything else in the activity runs;
        // resolveLanguage also assigns settings here.
        super.attachBaseContext(new LocaleContextWrapper(newBase).wrapContext(resolveLanguage(newBase)));
    }


    protected void replaceFragment(String tag, Fragment fragment, int layout) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        ft.replace(layout, fragment, tag);

        try {

            // commit throws IllegalStateException once state has been saved; that is logged, and
            // the fragment is then not replaced.
            ft.commit();
        } catch (Exception e) {
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    private void onLoadComplete() throws Exception {

        refreshData();
        // Recreating builds a new context through attachBaseContext with the language just saved.
        recreate();

    }

    /**
     * Reached only through refreshData's runOnUiThread; the other forward* helpers are reached the
     * same way from their public methods.
     */
    private void refreshDataOnUi() {
        presenter.refreshData();
    }

    private void forwardMessage(String message) {
        presenter.showError(message);
    }

    private void forwardLoading() {
        presenter.showLoading();
    }

    private void showErrorFromRes(int res) {
        showError(getString(res));
    }


    private void forwardEvent(FileEvent item) {
        presenter.showModule(item);
    }

    private void forwardAction(SyncProgress item) {
        presenter.showModuleDetails(item);
    }

    private void forwardInfo(String message) {
        presenter.showToast(message);
    }

    private void forwardInfoRes(int res) {
        presenter.showToast(getString(res));
    }

    private void forwardResult(ProgressDialogController.CancelCallback callback, Intent data) {
        presenter.onModuleResult(callback, data);
    }

    public void setScreenListener(ScreenListener screenListener) {
        this.screenListener = screenListener;
    }
}
