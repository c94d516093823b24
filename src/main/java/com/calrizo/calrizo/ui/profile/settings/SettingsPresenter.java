/*
 * Presenter contract for the settings screen: read and store language, auto-save PDF interval and
 * auto-sync, and sign out.
 */
package com.calrizo.calrizo.ui.profile.settings;

import com.calrizo.calrizo.base.Cancellable;

public interface SettingsPresenter extends Cancellable {
	void setLanguage(String language);

	int getAutoSavePdfIndex();

	void setAutoSavePdfInterval(int interval);

	void setAutoSyncEnabled(boolean isChecked);

	int getLanguageIndex();

	void signOut();

	int getAutoSavePdfValue();

	boolean isAutoSyncEnabled();
}
