/*
 * Presenter contract for the edit-profile screen: load the stored profile and upload a new
 * picture, with cancellation.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import android.content.Context;

import com.calrizo.calrizo.base.Cancellable;

public interface EditProfilePresenter extends Cancellable {
	void uploadProfile(Context context, String fileName, String photoPath, boolean isTemporary);

	void loadProfile();
}
