/*
 * Runs the tenant selection and sign-in flow. A tenant code typed by the user is normalized and
 * looked up through TenantRepository on a background task, and the result is kept in fields and
 * passed on to AuthSession, AppSettings and the view. Later calls such as saveUserId,
 * saveUserIdentity, setCommunityStatus, refreshUserData and bindActivity read those fields, so
 * they carry tenant data only after fetchTenant has succeeded; before that they see empty strings
 * or null. At startup, onFinish decides whether a stored, authenticated session can skip tenant
 * selection, and cancel disposes the analytics subscription.
 */
package com.calrizo.calrizo.ui.tenant;

import android.app.Activity;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.google.firebase.messaging.FirebaseMessaging;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.domain.account.session.LogoutService;
import com.calrizo.calrizo.tenant2.TenantRepository;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.tenant.TenantModel;
import com.calrizo.calrizo.database.RealmConfigFactory;
import com.calrizo.calrizo.group.service.NetworkStateChecker;
import com.calrizo.raumgestalter.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.realm.Realm;

public class TenantPresenter2 implements TenantPresenter {

    private final TenantRepository tenantApi;
    private final AuthSession sessionStore;
    private final AppSettings viewDispatcher;
    private final LogoutService dataCleaner;
    private final NetworkStateChecker networkChecker;
    private final AnalyticsTracker analyticsRepository;
    private final TenantView2 view;
    /**
     * Holds the analytics subscription from loadUserPreferences. Once cancel has disposed it,
     * RxJava disposes any subscription added later right away, so analytics sent after cancel are
     * dropped.
     */
    private final io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * These tenant fields are written by fetchTenant on the background task. Their empty defaults
     * are what saveUserIdentity, saveUserId and the session edit callbacks store if they run
     * before a fetch succeeds.
     */
    private String subdomain = "";
    private String tenantName = "";
    /**
     * Stays null until a fetch succeeds; saveTenantAddress resets it to null, and bindActivity
     * passes it on as it is.
     */
    private String tenantThemeColor = null;
    private String tenantLogo = "";
    /**
     * onFinish sets this to true when no usable session exists, and saveTenantAddress or a
     * successful onFinish sets it to false. isSessionValid returns it unchanged.
     */
    private boolean loginRequired = false;
    /**
     * Copied into AuthSession only when setCommunityStatus receives "active".
     */
    private String edmanUrl = "";
    /**
     * Set by fetchTenant only on the non-login-app path, and written to AuthSession by saveUserId.
     */
    private String authConnection = "";
    private String tenantId = "";

    /**
     * Like the other status setters, this passes the string to AppSettings without checking it; a
     * null status is passed on as given.
     */
    @Override
    public void setMemberAreaTabStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setMemberAreaTab(status));
    }

    @Override
    public void setGradebookStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setGradebookActivity(status));
    }

    @Override
    public void setCopyrightStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setCopyrightFeature(status));
    }

    @Override
    public void setCommunityStatus(String status) {
        // The literal-first equals sends a null status down the clearing branch like any other
        // non-active value. For "active", the URL from the last fetch is stored, which is "" if no
        // fetch has succeeded.
        if ("active".equals(status)) {
            sessionStore.edit(this::applyEdmanUrl);
        } else {
            sessionStore.edit(editor -> editor.setEdmanUrl(""));
        }
    }

    @Override
    public void setChatStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setChatFeature(status));
    }

    @Override
    public void setParticipantTabStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setParticipantTab(status));
    }

    @Override
    public void setGroupsStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setGroupFeature(status));
    }

    @Override
    public void setELearningStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setELearningFeature(status));
    }

    @Override
    public void setCertificateStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setCertificateOfAttendance(status));
    }

    @Override
    public void setCollaborationTabStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setCollaborationTabFeature(status));
    }

    @Override
    public void setModuleTilesStatus(String status) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setModuleTiles(status));
    }

    private void applyEdmanUrl(AuthSession.Editor editor) {
        editor.setEdmanUrl(edmanUrl);
    }

    private void applyAuthConnection(AuthSession.Editor editor) {
        editor.setConnectionName(authConnection);
    }

    /**
     * Only stores the address in AppSettings and sends nothing; fetchTenant passes the value from
     * the tenant model unchanged.
     */
    private void sendSupportEmail(String email) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setSupportEmail(email));
    }

    /**
     * All collaborators are kept as given. networkChecker may be null, and saveTenantAddress then
     * skips the connectivity check.
     */
    TenantPresenter2(TenantView2 view, TenantRepository tenantApi, AuthSession sessionStore,
                     AppSettings viewDispatcher, LogoutService dataCleaner, NetworkStateChecker networkChecker,
                     AnalyticsTracker analyticsRepository) {
        this.view = view;
        this.tenantApi = tenantApi;
        this.sessionStore = sessionStore;
        this.viewDispatcher = viewDispatcher;
        this.dataCleaner = dataCleaner;
        this.networkChecker = networkChecker;
        this.analyticsRepository = analyticsRepository;
        disposables = new io.reactivex.disposables.CompositeDisposable();
    }

    @Override
    public void onFinish() {
        // Only a non-empty client id together with an authenticated session leads to openConfig.
        // In that case the Realm default configuration is first pointed at the stored realm id, so
        // the next screen opens that user's database. Failing either check sets loginRequired and
        // falls back to useDefaultTenant.
        if (!TextUtils.isEmpty(sessionStore.getClientId())) {
            sessionStore.getAuth0Client();
            if (sessionStore.isAuthenticated()) {
                Realm.setDefaultConfiguration(RealmConfigFactory.createConfig(sessionStore.getRealmId()));
                loginRequired = false;

                view.openConfig();
            } else {
                loginRequired = true;
                view.useDefaultTenant();
            }
        } else {
            loginRequired = true;
            view.useDefaultTenant();
        }
    }

    @Override
    public void saveUserIdentity(String uid, String uniqueId) {
        try (Realm realm = Realm.getDefaultInstance()) {
            // The record key joins uid and tenantId with "#": uid "u1" and tenantId "t9" give
            // "u1#t9", and the user path is that key in Base64 without line breaks. If no fetch
            // has run, tenantId is "" and the key becomes "u1#".
            final String idWithDomain = uid + "#" + tenantId;
            final String uuid = Base64.encodeToString(idWithDomain.getBytes(), Base64.NO_WRAP);

            // The lookup happens before realm.beginTransaction(). A found record is reused and its fields are
            // overwritten; only a null result reaches realm.createObject with the same key.
            FilePathDb db = RealmQueries.getFilePathByUserId(idWithDomain);

            // All field writes happen inside one transaction, opened after the lookup, and the
            // Realm instance is closed by the try-with-resources.
            realm.beginTransaction();
            if (db == null) {
                db = realm.createObject(FilePathDb.class, idWithDomain);
            }

            // The module, content and collaboration folder names are fixed strings; only the user
            // path, tenant path, subdomain, full name and unique id change between calls.
            db.setUserPath(uuid);
            db.setTenantPath(tenantId);
            db.setModulePath("Modules");
            db.setContentPath("Course Content");
            db.setSharedPath("Collaboration");
            db.setSubdomainName(subdomain);
            db.setTenantFullName(tenantName);
            db.setUniqueId(uniqueId);

            realm.insertOrUpdate(db);
            realm.commitTransaction();
        }
    }

    @Override
    public void clearPreferences() {
        sessionStore.clearCredentials();
    }

    @Override
    public void prepareMainScreen() {
        // Any failure from logout, errors included, is printed and ignored so that the messaging
        // calls below still run.
        try {
            dataCleaner.logout();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        // Turns automatic token creation back on and then deletes the current token; deleteToken
        // runs asynchronously, and its result is not observed here.
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        FirebaseMessaging.getInstance().deleteToken();
    }

    @Override
    public void refreshUserData() {
        // Copies the logo from the last successful fetch; after saveTenantAddress and before a new
        // fetch succeeds, this is "".
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> applyLogo(editor));
    }

    @Override
    public void loadUserPreferences() {
        // Subscribes on the io scheduler and observes on the main thread. Completion is ignored
        // and failures are only logged, so a failed send never reaches the view.
        disposables.add(
            analyticsRepository.sendAnalytics()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .subscribe(() -> {
                    }, e -> timber.log.Timber.e(e, "Failed Sending Analytics"))
        );
    }

    @Override
    public com.auth0.android.Auth0 getAuth0Account() {
        return sessionStore.getAuth0Client();
    }

    @Override
    public boolean isSessionValid() {
        // Returns loginRequired as it is: true means onFinish found no usable session.
        return loginRequired;
    }

    @Override
    public void saveTenantAddress(String tenantCode) {
        // This one tenant code is rewritten to its hyphenated form before lookup, and every other
        // code passes unchanged; tenantCode must not be null.
        if (tenantCode.equals("embauzh")) {
            tenantCode = "emba-uzh";
        }

        // State from a previous tenant is reset before the network check, so a request that stops
        // for lack of network still clears the theme color and logo.
        loginRequired = false;
        tenantThemeColor = null;
        tenantLogo = "";

        // With a null checker the check is skipped and the request goes ahead.
        if (networkChecker != null && !networkChecker.isConnected()) {
            view.showItem(new ErrorMessage(new NoNetworkException(), R.string.tenant_error));
            return;
        }

        view.showLoading();

        // The effectively final copy is needed for the lambda. AsyncTask.execute runs fetchTenant
        // on AsyncTask's serial executor, so the view callbacks inside fetchTenant arrive on a
        // background thread.
        String finalTenantCode = tenantCode;
        AsyncTask.execute(() -> fetchTenant(finalTenantCode));
    }

    @Override
    public void saveCredentials(com.auth0.android.result.Credentials credentials) {
        sessionStore.saveCredentials(credentials);
        timber.log.Timber.d("credentials saved");
    }

    @Override
    public void saveUserId(String userId, int numericId) {
        // realmId is tenantId followed by userId with no separator, in Base64 without wrapping:
        // "t9" and "u1" encode "t9u1". This differs from the "uid#tenantId" key that
        // saveUserIdentity uses.
        String realmId = Base64.encodeToString((tenantId + userId).getBytes(), Base64.NO_WRAP);

        // Three separate edits store the realm id, the numeric user id and the connection name
        // from fetchTenant, and only after them is the Realm default configuration switched.
        sessionStore.edit((AuthSession.Editor editor) -> editor.setRealmId(realmId));
        sessionStore.edit((AuthSession.Editor editor) -> editor.setUserId(numericId));
        sessionStore.edit(this::applyAuthConnection);

        Realm.setDefaultConfiguration(RealmConfigFactory.createConfig(realmId));
    }

    @Override
    public void setUserLanguage(String language) {
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setLanguage(language));
    }

    @Override
    public void finishSessionSetup() {
        // Clears the stored conversations list by writing null.
        viewDispatcher.edit((AppSettings.AppSettingsEditor editor) -> editor.setConversationsList(null));
    }

    /**
     * A code that starts with "cockpit." loses that prefix and forces the fixed cockpit
     * connection: "cockpit.acme" is looked up as "acme". replaceFirst takes a regex, but because
     * startsWith has already matched, its first match is the prefix itself.
     */
    private void fetchTenant(String tenantCode) {
        try {
            boolean cockpit = false;
            if (tenantCode.startsWith("cockpit.")) {
                tenantCode = tenantCode.replaceFirst("cockpit.", "");
                cockpit = true;
            }

            final TenantModel tenant = tenantApi.execute(tenantCode);

            // A missing tenant, application id or tenant id counts as a failure: the view shows
            // the error text through showProgress and is refreshed, and no field changes.
            if (tenant == null || tenant.getApplicationId() == null || tenant.getTenantId() == null) {
                view.showProgress(R.string.tenant_error);
                view.refreshData();
            } else {
                // The application id becomes the stored client id that onFinish checks later.
                final String clientId = tenant.getApplicationId();
                sessionStore.edit(editor -> editor.setClientId(clientId));

                edmanUrl = tenant.getEdmanUrl();

                sendSupportEmail(tenant.getSupportEmail());

                boolean loginApp = tenant.isLoginApp();

                tenantId = tenant.getTenantId();
                // subdomain keeps the code without any cockpit prefix.
                subdomain = tenantCode;
                tenantName = tenant.getTenantName();
                tenantThemeColor = tenant.getTenantThemeColor();
                tenantLogo = tenant.getTenantLogo();

                // A login-app tenant is handed to the view with the subdomain, and authConnection
                // is left unchanged. Otherwise the chosen connection is kept for saveUserId and
                // passed to signInWithTenant.
                if (loginApp) {
                    view.openLoginApp(subdomain);
                } else {
                    String connection;
                    if (cockpit) {
                        connection = "calrizo-cockpit";
                    } else {
                        connection = tenant.getAuthConnection();
                    }
                    authConnection = connection;
                    view.signInWithTenant(tenantId, connection);
                }
            }

        } catch (Throwable e) {
            // Any throwable, including those from the repository or from the view calls above, is
            // shown as an error and followed by refreshData.
            view.showItem(new ErrorMessage(e, R.string.tenant_error));
            timber.log.Timber.e(e, "Error fetching client id");
            view.refreshData();
        }
    }

    private void applyLogo(AppSettings.AppSettingsEditor editor) {
        editor.setTenantLogo(tenantLogo);
    }

    @Override
    public void bindActivity(Activity activity) {
        // A null activity is ignored; otherwise the current theme color, null unless a fetch
        // succeeded, goes to ThemeHelper.
        if (activity == null) {
            return;
        }

        ThemeHelper.clearSavedTheme(activity, tenantThemeColor);
    }

    @Override
    public void syncData() {
        try {
            // Runs the same logout as prepareMainScreen, but failures go to Timber and no
            // messaging change follows.
            dataCleaner.logout();
        } catch (Throwable e) {
            timber.log.Timber.e(e);
        }
    }


    @Override
    public void cancel() {
        // Disposes the analytics subscription; later loadUserPreferences calls are then disposed
        // as soon as they are added.
        disposables.dispose();
    }
}
