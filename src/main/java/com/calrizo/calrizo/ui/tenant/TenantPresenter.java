/*
 * Lists the operations TenantActivity calls on its presenter. They cover saving the tenant address
 * and supplying the Auth0 account for web login, and storing the signed-in user's credentials,
 * language and ids before the setup steps. They also record each server feature flag's status as a
 * string. Cancellable supplies cancel and the onFinish call made in onCreate.
 */
package com.calrizo.calrizo.ui.tenant;

import android.app.Activity;

import com.auth0.android.Auth0;
import com.calrizo.calrizo.base.Cancellable;

public interface TenantPresenter extends Cancellable {
    void saveCredentials(com.auth0.android.result.Credentials credentials);
    /**
     * The numeric id and the string unique id are each stored together with the email.
     */
    void saveUserId(String email, int userId);
    void saveUserIdentity(String email, String userId);
    void finishSessionSetup();
    void setUserLanguage(String language);
    void setCopyrightStatus(String status);
    void bindActivity(Activity activity);
    void setParticipantTabStatus(String status);
    void setCommunityStatus(String status);
    void setGradebookStatus(String status);
    void setELearningStatus(String status);
    void setChatStatus(String status);
    void setCollaborationTabStatus(String status);
    void setGroupsStatus(String status);
    void setModuleTilesStatus(String status);
    void setMemberAreaTabStatus(String status);
    void setCertificateStatus(String status);
    Auth0 getAuth0Account();
    void clearPreferences();
    void loadUserPreferences();
    void refreshUserData();
    void syncData();
    boolean isSessionValid();
    void saveTenantAddress(String tenantAddress);
    void prepareMainScreen();
}
