/*
 * Lets the user pick a tenant and sign in through Auth0 web login, then loads the user's profile
 * and feature flags before moving to the configuration screen. Button clicks and onResume hand a
 * tenant address to the presenter. signInWithTenant, a TenantView2 callback, resets the app
 * component and starts the web login. A successful login runs handleCredentials, fetchUserProfile
 * and fetchFeatures in sequence, each Retrofit callback starting the next. Profile failures call
 * refreshData and stay here, while any outcome of the feature request opens ConfigActivity and
 * finishes this activity.
 */
package com.calrizo.calrizo.ui.tenant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.auth0.android.authentication.AuthenticationException;
import com.auth0.android.provider.WebAuthProvider;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.binding.TenantBinding2;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.group.CalriZoApi;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.ui.config.ConfigActivity;
import com.calrizo.calrizo.ui.loginapp.LoginAppActivityPlaceholder;
import com.calrizo.raumgestalter.R;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class TenantActivity extends BaseActivity implements TenantView2 {
    /**
     * Set through TenantMembersInjector, which writes this package-private field directly.
     */
    CalriZoApi apiService;
    TenantPresenter presenter;

    /**
     * Holds both the plain and the branded tenant views, and which one is visible decides how the
     * tenant address is chosen.
     */
    TenantBinding2 binding;

    public static Intent createIntent(final Context context) {
        return new Intent(context, TenantActivity.class);
    }


    /**
     * Clears the application's component and then calls getAppComponent straight away. Both exits
     * from tenant selection, signInWithTenant and openLoginApp, run this first.
     */
    private void resetAppState() {
        CalriZoEduApp.getInstance().clearAppComponent();
        CalriZoEduApp.getInstance().getAppComponent();
    }

    /**
     * Loads the current user with the access token. On success it stores language, credentials,
     * the email with the numeric id and with the unique id, binds this activity to the presenter,
     * runs the presenter's setup steps in the order below, and then requests features with the
     * same token. An error code or empty body shows a user-info error, and a transport failure
     * shows a connection error. Both then call refreshData.
     */
    private void fetchUserProfile(final com.auth0.android.result.Credentials credentials, final String accesToken) {
        apiService.getCurrentUserCall(accesToken).enqueue(new retrofit2.Callback<UserResponse>() {
            @Override
            public void onResponse(final retrofit2.Call<UserResponse> call, final Response<UserResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    final UserResponse user = response.body();
                    presenter.setUserLanguage(user.getLanguage());

                    // handleCredentials is public, so credentials can arrive null; the remaining
                    // profile steps still run without saving them.
                    if (credentials != null) {
                        presenter.saveCredentials(credentials);
                    }
                    presenter.saveUserId(user.getEmail(), user.getId());
                    presenter.saveUserIdentity(user.getEmail(), user.getUniqueId());
                    presenter.bindActivity(TenantActivity.this);

                    presenter.refreshUserData();
                    presenter.loadUserPreferences();
                    presenter.prepareMainScreen();
                    presenter.syncData();
                    presenter.finishSessionSetup();

                    // Features are fetched only after a successful profile load, and
                    // ConfigActivity is opened from that request's callbacks, not here.
                    fetchFeatures(accesToken);
                } else {
                    timber.log.Timber.e("%s Failure to sign in!", response.code());
                    // The HTTP status is wrapped in an HttpErrorException tagged get_user_profile
                    // so showItem can report it with the user-info message.
                    showItem(new ErrorMessage(new HttpErrorException(response.code(), 0, "get_user_profile", new Throwable("http error")), R.string.user_info_error));
                    // isFinishing guards each refresh and navigation in these callbacks because a
                    // response can arrive after the activity has begun to close.
                    if (!isFinishing()) {
                        refreshData();
                    }
                }
            }

            @Override
            public void onFailure(final retrofit2.Call<UserResponse> call, final Throwable t) {
                timber.log.Timber.e(" Failure to sign in! Probably network connection");
                showItem(new ErrorMessage(t, R.string.user_info_connection_error));
                if (!isFinishing()) {
                    refreshData();
                }
            }
        });
    }

    /**
     * Requests the feature list and forwards each recognised feature's status to its presenter
     * setter. For example, a body with chat then groups calls setChatStatus then setGroupsStatus.
     * Unlisted names are ignored, and a repeated name calls its setter again, so the last one
     * wins. Whether the request succeeds, returns an error code or fails outright, the user is
     * told they are authenticated and ConfigActivity is opened.
     */
    private void fetchFeatures(final String accesToken) {
        apiService.getFeaturesCall(accesToken).enqueue(new retrofit2.Callback<List<FeatureResponse>>() {
            @Override
            public void onResponse(final retrofit2.Call<List<FeatureResponse>> call, final Response<List<FeatureResponse>> response) {
                if (response.isSuccessful() && response.body() != null) {
                    for (final FeatureResponse feature : response.body()) {
                        // The literal is on the left, so a feature with a null name matches
                        // nothing instead of throwing.
                        if ("participant_tab".equals(feature.getName())) {
                            presenter.setParticipantTabStatus(feature.getStatus());
                        }
                        if ("community".equals(feature.getName())) {
                            presenter.setCommunityStatus(feature.getStatus());
                        }
                        if ("gradebook".equals(feature.getName())) {
                            presenter.setGradebookStatus(feature.getStatus());
                        }
                        if ("e_learning".equals(feature.getName())) {
                            presenter.setELearningStatus(feature.getStatus());
                        }
                        if ("copyright".equals(feature.getName())) {
                            presenter.setCopyrightStatus(feature.getStatus());
                        }
                        if ("chat".equals(feature.getName())) {
                            presenter.setChatStatus(feature.getStatus());
                        }
                        if ("collaboration_tab".equals(feature.getName())) {
                            presenter.setCollaborationTabStatus(feature.getStatus());
                        }
                        if ("groups".equals(feature.getName())) {
                            presenter.setGroupsStatus(feature.getStatus());
                        }
                        if ("module_tiles".equals(feature.getName())) {
                            presenter.setModuleTilesStatus(feature.getStatus());
                        }
                        if ("member_area_tab".equals(feature.getName())) {
                            presenter.setMemberAreaTabStatus(feature.getStatus());
                        }
                        if ("certificate_of_attendance".equals(feature.getName())) {
                            presenter.setCertificateStatus(feature.getStatus());
                        }
                    }
                } else {
                    // An error response calls no feature setter but still falls through to open
                    // the configuration screen below.
                    timber.log.Timber.e("%s Failure to sign in!", response.code());
                }

                if (!isFinishing()) {
                    runOnUiThread(() -> completeAuthenticated());
                }

            }

            // Runs on the UI thread, so openConfig's runOnUiThread executes launchConfigScreen at
            // once, starting ConfigActivity before the finish call below.
            private void completeAuthenticated() {
                Toast.makeText(TenantActivity.this, getString(R.string.authenticated), Toast.LENGTH_LONG).show();
                openConfig();
                finish();
            }

            @Override
            public void onFailure(final retrofit2.Call<List<FeatureResponse>> call, final Throwable t) {
                timber.log.Timber.e(" Failure to sign in! Probably network connection");
                if (!isFinishing()) {
                    runOnUiThread(() -> showAuthenticatedAndFinish());
                }
            }

            // Same steps as completeAuthenticated, so a failed feature request still counts as
            // signed in.
            private void showAuthenticatedAndFinish() {
                Toast.makeText(TenantActivity.this, getString(R.string.authenticated), Toast.LENGTH_LONG).show();
                openConfig();
                finish();
            }
        });
    }

    /**
     * Wires the Next click only for whichever tenant view is visible when onCreate runs, checking
     * the plain view first. If neither is visible, no listener is set.
     */
    private void setupNextButtons() {
        if (binding.tenantView.getVisibility() == View.VISIBLE) {
            binding.tenantView.setOnNextClickListener(this::onTenantNextClicked);
        } else if (binding.tenantViewBranded.getVisibility() == View.VISIBLE) {
            binding.tenantViewBranded.setOnNextClickListener(this::onBrandedNextClicked);
        }
    }

    /**
     * Shows the loading state and starts the profile request, and the rest of the login completes
     * in Retrofit callbacks.
     */
    private void finishLogin(final com.auth0.android.result.Credentials credentials, final String accesToken) {
        showLoading();

        // Log the successful authentication
        timber.log.Timber.d("Authenticated");

        fetchUserProfile(credentials, accesToken);
    }

    /**
     * Entry point after Auth0 success. It moves to the UI thread before showing loading and does
     * nothing once the activity is finishing.
     */
    public void handleCredentials(final com.auth0.android.result.Credentials credentials, final String accesToken) {
        if (!isFinishing()) {
            runOnUiThread(() -> finishLogin(credentials, accesToken));
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_tenant;
    }

    private void onTenantNextClicked(final View v) {
        // isEmpty only rejects zero-length text, so input made of spaces is passed to the
        // presenter unchanged.
        if (binding.tenantView.getTenantAddress().isEmpty()) {
            Toast.makeText(TenantActivity.this, "Please enter tenant sub-domain.", Toast.LENGTH_SHORT).show();
        } else {
            presenter.saveTenantAddress(binding.tenantView.getTenantAddress());
        }
    }

    private void onBrandedNextClicked(final View v) {
        // The branded view ignores typed input and always submits the fixed tenant name.
        presenter.saveTenantAddress("sampletenant");
    }

    @Override
    protected void initContentView() {
        // Inflates through the view binding, and setupNextButtons and onResume read binding, so
        // this must run before them.
        binding = TenantBinding2.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initComponent(final AppComponent appComponent) {
        // Builds the tenant subcomponent with this activity as the TenantView2 and injects its
        // fields.
        appComponent
                .createTenantSelector(new TenantModule(this))
                .injectTenantActivity(this);
    }

    @Override
    protected void setModules(final List<Cancellable> cancellables) {
        cancellables.add(presenter);
    }

    @Override
    public void useDefaultTenant() {
        // the branded app always uses its default tenant
        if (binding.tenantViewBranded.getVisibility() == View.VISIBLE) {
            presenter.saveTenantAddress("sampletenant");

        }
    }

    @Override
    public void openLoginApp(final String tenantName) {
        // Unlike the other exits, this path does not finish the activity, so it stays on the back
        // stack under the login app screen.
        resetAppState();
        final Intent intent = LoginAppActivityPlaceholder.createIntent(this, tenantName);
        startActivity(intent);
    }

    @Override
    public void openConfig() {
        runOnUiThread(() -> launchConfigScreen());
    }

    @Override
    public void signInWithTenant(final String tenantName, final String connection) {
        resetAppState();
        // The connection reaches the web login as the Auth0 connection after the app component has
        // been reset.
        startWebAuth(connection);
    }

    private void launchConfigScreen() {
        final Intent intent = ConfigActivity.createIntent(this);
        // Extras forwarded from the splash screen are passed on again, then this screen closes.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }


    /**
     * Builds an Auth0 web login with the presenter's account, the same scope for the token and the
     * connection, the API audience and a custom callback scheme. The scope includes
     * offline_access, which in OAuth asks for a refresh token.
     */
    private void startWebAuth(final String connection) {

        showLoading();

        final com.auth0.android.Auth0 account = presenter.getAuth0Account();

        final WebAuthProvider.Builder webAuth = WebAuthProvider.login(account);
        final String audience = "https://cockpit.example/api/";
        final String scope = "openid profile email read offline_access";
        // Preferences are cleared before the browser opens, not after a successful login.
        presenter.clearPreferences();


        final Map<String, Object> parameters = new HashMap<>();
        // prompt=login is an OpenID Connect parameter that asks the server to show its login page
        // even when a browser session already exists.
        parameters.put("prompt", "login");

        // Authenticate the user and get the credentials
        webAuth.withScope(scope);
        webAuth.withConnection(connection);
        webAuth.withConnectionScope(scope);
        webAuth.withParameters(parameters);
        webAuth.withScheme("exampleapp");
        webAuth.withAudience(audience);

        webAuth.start(TenantActivity.this, new com.auth0.android.provider.AuthCallback() {
            // This is the method callback called on failure
            @Override
            public void onFailure(AuthenticationException error) {
                timber.log.Timber.e(error, "Failure to sign in!");
                // On failure the progress area shows the authentication error and refreshData
                // runs, leaving the user on this screen.
                showProgress(R.string.authentication_error);
                if (!isFinishing()) {
                    refreshData();
                }
            }

            // This is the method callback called on success
            @Override
            public void onSuccess(com.auth0.android.result.Credentials credentials) {
                // The value from credentials.getAccessToken() is used as the access token for the API calls.
                handleCredentials(credentials, credentials.getAccessToken());
            }
        });

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both calls below need presenter and binding to be set once super.onCreate returns.
        presenter.onFinish();
        setupNextButtons();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the branded view shows and the presenter reports a valid session, the fixed tenant
        // is submitted automatically on every resume, including right after onCreate.
        if (binding.tenantViewBranded.getVisibility() == View.VISIBLE && presenter.isSessionValid()) {
            useDefaultTenant();
        }
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }
}
