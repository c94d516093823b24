/*
 * Callbacks from the edit-profile presenter: show a profile and confirm that a picture upload
 * succeeded.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;

public interface EditProfileView2 extends ModuleView {
    void showProfile(ProfileDb profile);

    void onPictureUploaded(ProfileDb profile);
}
