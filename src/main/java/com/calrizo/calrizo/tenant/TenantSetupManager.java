/*
 * Prepares the app for a tenant and its signed-in user. isTenantReady loads the feature list, then
 * the tenant for the subdomain in the access token, then the current user, and saves settings at
 * each step. Tenant data (edman URL, support email, logo) goes to AppSettings and AuthSession.
 * User data sets the realm id and the default Realm configuration, then writes folder paths into
 * that Realm.
 */
package com.calrizo.calrizo.tenant;

import android.util.Base64;

import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.file2.JwtDecoder;
import com.calrizo.calrizo.database.RealmConfigFactory;
import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.JWTDecoded;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;
import com.calrizo.calrizo.g.g.session.RefreshTokenApi;
import com.calrizo.calrizo.g.g.tenant.TenantService;
import com.calrizo.calrizo.g.g.user.UserApi;

import io.reactivex.Single;
import io.reactivex.SingleSource;
import io.realm.Realm;

import java.util.List;

/**
 * Manages behaviour associated with setting up a tenant.
 */
public class TenantSetupManager implements TenantSetupGateway {
    private final RefreshTokenApi refreshTokenApi;
    private final TenantService tenantRepository;
    private final UserApi userApi;
    private final AuthSession tokenProvider;
    private final AppSettings preferenceStore;

    public TenantSetupManager(
            RefreshTokenApi refreshTokenApi,
            TenantService tenantRepository,
            UserApi userApi,
            AuthSession tokenProvider,
            AppSettings preferenceStore
    ) {
        this.refreshTokenApi = refreshTokenApi;
        this.tenantRepository = tenantRepository;
        this.userApi = userApi;
        this.tokenProvider = tokenProvider;
        this.preferenceStore = preferenceStore;
    }

    /**
     * Configures a tenant.
     * @param tenant a tenant.
     * @return a tenant.
     * @throws Exception Any kind of exception.
     */
    public TenantModel configureTenant(String subDomain,TenantModel tenant) throws Exception {
        // subDomain is passed on as the status that saveEdmanUrl checks. In the isTenantReady flow
        // it holds the community feature status, so the URL is kept only when that status is
        // "active".
        saveEdmanUrl(subDomain,tenant.getEdmanUrl());
        saveSupportEmail(tenant.getSupportEmail());
        saveTenantLogo(tenant.getTenantLogo());
        return tenant;
    }

    /**
     * Configures the current user associated with the token.
     * @param tenant a tenant.
     * @param user a user.
     * @return a tenant.
     * @throws Exception Any kind of exception.
     */
    public TenantModel configureUser(TenantModel tenant, UserResponse user) throws Exception {
        // The subdomain used for credentials and file paths is taken from the decoded access
        // token, not from the tenant. An exception from decoding ends the method before anything
        // is saved.
        JWTDecoded decoded = JwtDecoder.decode(tokenProvider.refreshAccessToken());

        saveLanguage(user.getLanguage());
        // Must come before saveFilePaths: it switches the default Realm configuration that
        // saveFilePaths opens, so the paths land in this user's database.
        storeUserCredentials(user.getEmail(), user.getId(), decoded.getSubdomain());
        saveFilePaths(user.getEmail(), user.getUniqueId(), decoded.getSubdomain(), tenant.getTenantId(), tenant.getTenantName());
        // Runs last, so if an earlier step throws, the pending tenant is still set.
        clearPendingTenant();

        return tenant;
    }

    private void saveLanguage(String language) {
        preferenceStore.edit((edit) -> {
            edit.setLanguage(language);
        });
    }

    private void saveSupportEmail(String supportEmail) {
        preferenceStore.edit((edit) -> {
            edit.setSupportEmail(supportEmail);
        });
    }

    private void saveTenantLogo(String tenantLogo) {
        preferenceStore.edit((edit) -> {
            edit.setTenantLogo(tenantLogo);
        });
    }

    public void storeUserCredentials(String email, int userId, String subDomain) {

            String userEmailId = subDomain + "" + email;
            String byteEncodedEmail = Base64.encodeToString(userEmailId.getBytes(), Base64.NO_WRAP);

            tokenProvider.edit((edit) -> {
                edit.setRealmId(byteEncodedEmail);
            });

            tokenProvider.edit((edit) -> {
                edit.setUserId(userId);
            });
            tokenProvider.edit((edit)->{
                // The connection name is reset to an empty string for the newly stored user.
                edit.setConnectionName("");
            });

            // From here on, Realm.getDefaultInstance opens the database built for this encoded id.
            Realm.setDefaultConfiguration(RealmConfigFactory.createConfig(byteEncodedEmail));


    }

    @Override
    public Single<Boolean> isTenantReady() {
        // Each step runs only after the previous one succeeds. Any error fails the whole Single.
        // On success the result is always TRUE, never FALSE.
        return tenantRepository
                .loadFeatures()
                .flatMap(this::fetchFeatureStatus)
                .flatMap(this::loadMemberArea)
                .map((val)->Boolean.TRUE);
    }

    @Override
    public Single<Boolean> verifyUser(String refreshToken) {
        // A successful refresh of the token maps to TRUE; a failure arrives as an error, not
        // FALSE.
        return refreshTokenApi.refreshAsync(refreshToken).map((val)->Boolean.TRUE);
    }

    /**
     * Clear tenants current setting.
     */
    public void clearPendingTenant() {
        preferenceStore.edit(edit -> {
            edit.setPendingTenant(null);
        });
    }

    public void saveEdmanUrl(String status, String edmanUrl) {
            tokenProvider.edit((edit) -> {
                // For example, status "active" stores edmanUrl, while "inactive" or null stores
                // "".
                edit.setEdmanUrl("active".equals(status) ? edmanUrl : "");
            });
    }

    public void saveFilePaths(String email, String uniqueId, String domain, String tenantId,String tenantFullName) {

        try(Realm realm = Realm.getDefaultInstance()) {

            String byteEncodedEmail = email + "#" + domain;
            String userUniqueId = Base64.encodeToString(byteEncodedEmail.getBytes(), Base64.NO_WRAP);

            // Folder paths stored for this user
            FilePathDb userFile = RealmQueries.getFilePathByUserId(byteEncodedEmail);

            realm.beginTransaction();
            if (userFile == null) {
                // The record is created with the key as its primary key only when no record
                // exists, so repeated setups update one record per user and domain.
                userFile =realm.createObject(FilePathDb.class,byteEncodedEmail) ;
            }

            userFile.setUserPath(userUniqueId);
            userFile.setTenantPath(tenantId);
            // The module, content and shared folder names are fixed for every user.
            userFile.setModulePath("Modules");
            userFile.setContentPath("Course Content");
            userFile.setSharedPath("Collaboration");
            userFile.setSubdomainName(domain);
            userFile.setTenantFullName(tenantFullName);
            userFile.setUniqueId(uniqueId);
            realm.insertOrUpdate(userFile);
            realm.commitTransaction();

        }
    }

    private SingleSource<TenantModel> fetchFeatureStatus(List<FeatureResponse> featureResponses) throws Exception {

        JWTDecoded decoded = JwtDecoder.decode(tokenProvider.refreshAccessToken());

        // If no feature is named "community", the status stays "" and the edman URL is stored as
        // "". If several match, the last one wins.
        String community = "";
        for (FeatureResponse f : featureResponses) {
            if ("community".equals(f.getName())) {
                community = f.getStatus();
            }
        }

        // The tenant is loaded by the subdomain decoded from the access token. The mapper then
        // saves its settings using the community status.
        return tenantRepository
                .loadTenant(decoded.getSubdomain())
                .map(new TenantConfigMapper(this,community))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }

    private SingleSource<TenantModel> loadMemberArea(TenantModel tenant) throws Exception {

        // Loads the current user and stores it through configureUser. The tenant, not the user, is
        // passed on to the next step.
        return userApi
                .getCurrentUser()
                .map(new TenantUserMapper(this,tenant))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io());

    }
}
