/*
 * Loads tenant configuration and feature flags from the network and writes parts of them to
 * AppSettings. loadTenant and loadTenantFromDb fetch a tenant config as a Single, save a non-empty
 * logo, and turn any error into a blank TenantModel. loadFeatures fetches the feature list, turns
 * errors into an empty list, and stores the status of each known feature name. loadTenantSync
 * blocks the calling thread, checks connectivity first and returns the response body. The session,
 * connectivityChecker and getSessionToken it uses are inherited from BaseApiPresenter.
 */
package com.calrizo.calrizo.g.g.tenant;

import android.text.TextUtils;

import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.FeatureResponse;
import com.calrizo.calrizo.network.models.tenant.TenantModel;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TenantRepository extends BaseApiPresenter implements TenantService {

    /**
     * Receives every feature and logo write; the factory passes it in.
     */
    private final AppSettings settings;

    TenantRepository(AppSettings settings) {
        this.settings = settings;
    }

    @Override
    public Single<TenantModel> loadTenant(String tenant) {
        // doOnSuccess comes before onErrorReturn, so the logo is saved only from a real response,
        // and an exception thrown by updateLogo also ends in the blank fallback.
        return session.getTenantConfig(tenant)
                .doOnSuccess(this::updateLogo)
                .onErrorReturn(error -> {
                    // Any failure becomes a blank TenantModel, so subscribers never get an error
                    // from this Single.
                    return new TenantModel();
                });
    }

    @Override
    public Single<List<FeatureResponse>> loadFeatures() {
        // Here onErrorReturn comes before doOnSuccess, so after a failure handleFeatures still
        // runs, on the empty list, and changes no settings.
        return session.getFeatures(getSessionToken())
                .onErrorReturn(error -> new ArrayList<>())
                .doOnSuccess(this::handleFeatures);
    }

    /**
     * This is a blocking method to use in background thread.
     *
     * @throws NoNetworkException when there is no network connection.
     *                            No cached config is supplied here,
     *                            caller must handle that.
     */
    @Override
    public TenantModel loadTenantSync(String tenant) throws Throwable {
        // Without a connection no request is made and NoNetworkException is thrown.
        if (connectivityChecker.isConnected()) {
            Response<TenantModel> response =
                    session.getTenantConfigCall(tenant).execute();
            // The response goes through throwOnHttpError before its body is returned; Retrofit's
            // body() is null for non-success responses.
            throwOnHttpError(response);
            return response.body();
        }
        throw new NoNetworkException();
    }

    /**
     * Matches each feature by exact name and writes its status string to the matching setting, one
     * settings.edit call per match. Unknown or null names are skipped. A repeated name means the
     * later entry wins: [chat=on, chat=off] leaves the chat setting as off.
     */
    private void handleFeatures(List<FeatureResponse> data) throws Exception {
        for (FeatureResponse feature : data) {
            // Setup participant_tab tab
            if ("participant_tab".equals(feature.getName())) {
                setParticipantTab(feature.getStatus());
            }
            // Setup gradebook tab
            if ("gradebook".equals(feature.getName())) {
                setGradebook(feature.getStatus());
            }
            // Setup e_learning tab
            if ("e_learning".equals(feature.getName())) {
                setELearning(feature.getStatus());
            }

            // Setup copyright
            if ("copyright".equals(feature.getName())) {
                setCopyright(feature.getStatus());
            }

            // Setup chat
            if ("chat".equals(feature.getName())) {
                setChat(feature.getStatus());
            }

            // Setup collaboration tab
            if ("collaboration_tab".equals(feature.getName())) {
                setCollaborationTab(feature.getStatus());
            }

            // Setup groups
            if ("groups".equals(feature.getName())) {
                setGroups(feature.getStatus());
            }

            // Setup  module tiles
            if ("module_tiles".equals(feature.getName())) {
                setModuleTiles(feature.getStatus());
            }

            // Setup  member area tab
            if ("member_area_tab".equals(feature.getName())) {
                setMemberAreaTab(feature.getStatus());
            }

            // Setup  certificate of attendance
            if ("certificate_of_attendance".equals(feature.getName())) {
                setCertificateOfAttendance(feature.getStatus());
            }
        }
    }

    private void updateLogo(TenantModel m) throws Exception {
        // A null or empty logo leaves the logo saved earlier in place.
        if(m != null && !TextUtils.isEmpty(m.getTenantLogo()))
            settings.edit(editor -> editor.setTenantLogo(m.getTenantLogo()));
    }

    /**
     * Same check and write as updateLogo; loadTenantFromDb uses this one.
     */
    private void updateLogoFromDb(TenantModel m) throws Exception {
        if(m != null && !TextUtils.isEmpty(m.getTenantLogo()))
            settings.edit(editor -> editor.setTenantLogo(m.getTenantLogo()));
    }

    private void setCertificateOfAttendance(String status) {
        settings.edit(editor -> editor.setCertificateOfAttendance(status));
    }

    private void setModuleTiles(String status) {
        settings.edit(editor -> editor.setModuleTiles(status));
    }

    private void setMemberAreaTab(String status) {
        settings.edit(editor -> editor.setMemberAreaTab(status));
    }

    private void setChat(String status) {
        settings.edit(editor -> editor.setChatFeature(status));
    }

    private void setCollaborationTab(String status) {
        settings.edit(editor -> editor.setCollaborationTabFeature(status));
    }

    private void setCopyright(String status) {
        settings.edit(editor -> editor.setCopyrightFeature(status));
    }

    private void setELearning(String status) {
        settings.edit(editor -> editor.setELearningFeature(status));
    }

    private void setGradebook(String status) {
        settings.edit(editor -> editor.setGradebookActivity(status));
    }

    private void setParticipantTab(String status) {
        settings.edit(editor -> editor.setParticipantTab(status));
    }

    private void setGroups(String status) {
        settings.edit(editor -> editor.setGroupFeature(status));
    }

    public Single<TenantModel> loadTenantFromDb() {
        // The subdomain of the first stored file path is used as the tenant; with no stored path,
        // no request is made and a blank TenantModel is returned.
        FilePathDb filePathDb = RealmQueries.getFirstFilePath();
        if(filePathDb != null) {
            return session.getTenantConfig(filePathDb.getSubdomainName()).doOnSuccess(this::updateLogoFromDb)
                    .onErrorReturn(error -> {
                        return new TenantModel();
                    });
        } else {
            return Single.just(new TenantModel());
        }
    }
}
