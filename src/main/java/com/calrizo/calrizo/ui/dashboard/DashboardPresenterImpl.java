/*
 * Drives the dashboard screen. onFinish starts one-shot work: a chat count refresh, translation
 * sync, feature prefetch, a tenant lookup on an AsyncTask thread and push token registration.
 * setupDrawerMenu adds drawer entries based on session and settings flags. loadProfile emits the
 * cached profile and then a freshly fetched one to the view. Only the profile and chat badge
 * subscriptions go into disposables, so cancel stops just those. conversationTracker is not set by
 * the constructor and must be assigned before onFinish, setupDrawerMenu or onResumed runs.
 */
package com.calrizo.calrizo.ui.dashboard;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.domain.repository.analytics.AnalyticsTracker;
import com.calrizo.calrizo.translations.TranslationsRepository;
import com.calrizo.calrizo.domain.repository.profile.ProfileMapper;
import com.calrizo.calrizo.domain.repository.profile.ProfileRepository;
import com.calrizo.calrizo.domain.repository.tenant.TenantRepository;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;
import com.calrizo.calrizo.broadcast.BroadcastManager;
import com.calrizo.calrizo.broadcast.IntentBuilder;
import com.calrizo.calrizo.ui.dashboard.notification.ConversationTracker;
import com.calrizo.calrizo.ui.dashboard.menu.DashboardMenuItems;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class DashboardPresenterImpl implements DashboardPresenter {
    /**
     * Created once and never replaced. After cancel disposes it, any later add disposes the new
     * subscription at once, so loadProfile after cancel delivers nothing.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    private final DashboardView view;
    private final AnalyticsTracker pushTokenService;
    private final ProfileRepository tenantRepository;
    private final TenantService profileService;
    private final AppSettings settingsRepository;
    private final BroadcastManager intentFactory;
    private final AuthSession userSession;
    private final TenantRepository tenantService;
    private final ProfileMapper profileMapper;
    private final TranslationsRepository syncManager;
    /**
     * Package-private and not set by the constructor; onFinish, loadChatBadge and onResumed each
     * refresh it.
     */
    ConversationTracker conversationTracker;

    DashboardPresenterImpl(
            DashboardView view, AppSettings settingsRepository,
            BroadcastManager intentFactory,
            ProfileRepository tenantRepository, ProfileMapper mapper,
            AuthSession userSession, TranslationsRepository syncManager,
            TenantRepository tenantService, AnalyticsTracker pushTokenService,
            TenantService profileService) {

        this.view = view;
        this.settingsRepository = settingsRepository;
        this.intentFactory = intentFactory;
        this.tenantRepository = tenantRepository;
        this.profileMapper = mapper;
        this.userSession = userSession;
        this.syncManager = syncManager;
        this.tenantService = tenantService;
        this.pushTokenService = pushTokenService;
        this.profileService = profileService;
    }

    /**
     * doOnSubscribe sits after subscribeOn, so showLoading runs on the thread that called
     * loadProfile, before the fetch starts.
     */
    private void onSubscribeStart(Disposable d) throws Exception {
        view.showLoading();
    }

    private void onProfileLoadError(Throwable e) throws Exception {
        view.showProgress(R.string.error);
    }

    /**
     * Runs once per emission, usually twice: first for the cached profile, then for the fetched
     * one, refreshing data each time.
     */
    private void onProfileLoaded(ProfileDb item) throws Exception {
        view.showProfile(item);
        view.refreshData();
    }

    /**
     * The Firebase token task completes asynchronously, and onPushTokenReceived handles both
     * outcomes.
     */
    private void registerPushToken() {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(this::onPushTokenReceived);
    }

    /**
     * Emits the cached profile first, then the freshly fetched one.
     */
    private void fetchProfileInto(ProfileDb cachedProfile, io.reactivex.ObservableEmitter observableEmitter)
            throws Exception {
        try {

            if (cachedProfile != null) {
                observableEmitter.onNext(cachedProfile);
            }

            // Blocking call; it runs on the IO thread chosen in loadProfileData.
            UserResponse response = tenantRepository.fetchProfile(null);

            // A null response becomes an error, so it takes the same catch path as a thrown
            // failure.
            if (response == null) {
                throw new Throwable("Failed completing section");
            }

            ProfileDb profileDb = profileMapper.map(new ProfileDb(response));
            observableEmitter.onNext(profileDb);
        } catch (Throwable e) {
            timber.log.Timber.e(e, "Error completing section");

            // Checked so an error arriving after the subscriber has disposed is dropped here
            // rather than sent to RxJava's global error handler.
            if (!observableEmitter.isDisposed()) {
                observableEmitter.onError(e);
            }
        }

        // After onError the emitter is terminated and this onComplete is ignored. Example: a
        // cached profile with a failing fetch gives onNext(cached) and then onError, so the view
        // shows the cached profile and then the error message.
        if (!observableEmitter.isDisposed()) {
            observableEmitter.onComplete();
        }
    }

    /**
     * A failure is only logged. On success the token is sent on an IO thread, and that stream is
     * not tracked, so cancel does not stop it.
     */
    private void onPushTokenReceived(Task<String> task) {
        if (!task.isSuccessful()) {
            timber.log.Timber.w(task.getException(), "getInstanceId failed");

            return;
        }
        final String token = task.getResult();
        timber.log.Timber.d(token);

        pushTokenService.sendPushToken(token)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .subscribe();
    }

    private void setSupportEmail(String supportEmail) {

        settingsRepository.edit(editor -> editor.setSupportEmail(supportEmail));
    }

    /**
     * Not tracked in disposables; its completion is not observed.
     */
    private void syncAll() {

        syncManager.syncTranslations()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe();
    }

    /**
     * AsyncTask.execute runs fetchTenantInfo on AsyncTask's serial background executor, off the
     * calling thread.
     */
    private void fetchClientConfig() {

        AsyncTask.execute(
                this::fetchTenantInfo
        );
    }

    private void setTenantLogo(String logoUrl) {
        settingsRepository.edit(
                editor -> editor.setTenantLogo(logoUrl)
        );
    }

    /**
     * RealmQueries.getCurrentProfile is read on the calling thread when the observable is built;
     * only the fetch moves to IO, and results and errors are delivered on the main thread.
     */
    private void loadProfileData() {

        final Disposable disposable = buildProfileObservable(RealmQueries.getCurrentProfile())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnSubscribe(this::onSubscribeStart)
                .doOnError(this::onProfileLoadError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onProfileLoaded,
                        this::onProfileError
                );

        disposables.add(disposable);
    }

    /**
     * Refreshes the tracker, then follows its count; the subscription stays in disposables until
     * cancel.
     */
    private void loadChatBadge(View view) {

        conversationTracker.refresh();

        Disposable disposable = conversationTracker.observeCount()
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .doOnError(this::onBadgeError)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> updateBadge(view, count),
                        e -> timber.log.Timber.e(e, "Error loading chat badge")
                );

        disposables.add(disposable);
    }

    /**
     * The emitted features are discarded here, and the stream is not tracked in disposables.
     */
    private void prefetchUserData() {

        profileService.loadFeatures()
            .subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.
                AndroidSchedulers.mainThread())
            .subscribe();
    }

    private void onBadgeError(Throwable e) throws Exception {
        view.showProgress(R.string.error);
    }

    /**
     * Observable.create defers the work, so each subscription repeats the cached-then-fetched
     * sequence.
     */
    private Observable<ProfileDb>
    buildProfileObservable(ProfileDb cachedProfile) {
        return Observable.create(
                emitter -> fetchProfileInto(cachedProfile, emitter)
        );
    }

    /**
     * Runs on the AsyncTask thread. The client id is the subdomain name of the first stored file
     * path. Any Throwable is logged and swallowed, leaving settings unchanged.
     */
    private void fetchTenantInfo() {

        try {

            String clientId = RealmQueries.getFirstFilePath()
                    .getSubdomainName();

            TenantModel tenant = tenantService.findTenant(clientId);

            if (tenant != null) {

                setSupportEmail(tenant.getSupportEmail());
                setTenantLogo(tenant.getTenantLogo());

                boolean isLoginApp = tenant.isLoginApp();

                // Only tenant true with session false hides the item; every other pair leaves the
                // menu as is.
                if (!userSession.isLoginApp() && isLoginApp) {
                    view.hideItem();
                }
            }

        } catch (Throwable t) {
            timber.log.Timber.e(t, "Error fetching client id");
        }
    }

    /**
     * Still refreshes data, so the screen updates even when the profile fetch fails.
     */
    private void onProfileError(Throwable e) throws Exception {

        view.showProgress(R.string.error);
        view.refreshData();
    }

    /**
     * The parameter view is the inbox item's view and shadows the field; this.view is the
     * DashboardView. A count of 0 hides the badge view, and a count of 2 shows it with "2".
     */
    private void updateBadge(View view, Integer count) throws Exception {

        view.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        this.view.setBadgeCount(count);
    }

    /**
     * Adds the optional drawer entries that are enabled for the current user and tenant.
     **/
    @Override
    public void setupDrawerMenu(Menu menu) {
        // The community entry appears only when getEdmanUrl is neither null nor empty.
        if (!TextUtils.isEmpty(userSession.getEdmanUrl())) {
            DashboardMenuItems.addCommunityItem(menu);
        }

        if (settingsRepository.isChatFeatureEnabled()) {
            // Only the chat entry starts a subscription here, and its badge load needs
            // conversationTracker to be set.
            loadChatBadge(DashboardMenuItems.addInboxItem(menu));
        }

        if (settingsRepository.isGroupFeatureEnabled()) {
            DashboardMenuItems.addGroupsItem(menu);
        }

        if (settingsRepository.isMemberAreaTabEnabled()) {
            DashboardMenuItems.addMemberAreaItem(menu);
        }
    }

    /**
     * DashboardActivity.onCreate calls this on every creation, so this work repeats after
     * recreation.
     */
    @Override
    public void onFinish() {

        conversationTracker.refresh();
        userSession.getAuth0Client();

        syncAll();
        prefetchUserData();
        fetchClientConfig();
        registerPushToken();
    }

    @Override
    public void cancel() {
        if (!disposables.isDisposed())
            disposables.dispose();
    }

    /**
     * Returns the stored tenant logo setting that fetchTenantInfo writes; until that finishes, it
     * returns whatever was stored before.
     */
    @Override
    public String getTenantName() {
        return settingsRepository.getTenantLogo();
    }

    @Override
    public void loadProfile() {
        loadProfileData();
    }

    /**
     * With auto sync enabled, every resume starts the auto sync action with
     * EXTRA_CHECK_SYNC_INSTANT set to true; the chat count is refreshed either way.
     */
    @Override
    public void onResumed() {

        if (settingsRepository.isAutoSyncEnabled()) {
            IntentBuilder intentAutoSync = intentFactory.intentFor("com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST");
            intentAutoSync.putBoolean("EXTRA_CHECK_SYNC_INSTANT", true);
            intentAutoSync.start();
        }

        conversationTracker.refresh();
    }

}
