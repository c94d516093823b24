/*
 * Reads and writes the settings screen's preferences through AppSettings and reports a saved
 * language back to the view. Auto-save intervals map to SectionType values, with TURN_OFF standing
 * in whenever fromInterval returns null. Switching auto-sync also starts or stops the file-list
 * sync through BroadcastManager, using the same action string for both.
 */
package com.calrizo.calrizo.ui.profile.settings;

import android.content.Intent;

import com.calrizo.calrizo.domain.SectionType;
import com.calrizo.calrizo.domain.data.repository.LanguageStore;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.broadcast.BroadcastManager;

public class SettingsPresenterImpl implements SettingsPresenter {

	private final AuthSession    session;
	private final SettingsView2  view;
	private final AppSettings    preferences;
	private final LanguageStore  languageStore;
	private final BroadcastManager broadcastManager;

	SettingsPresenterImpl(SettingsView2 view,
						  AuthSession session, AppSettings preferences,
						  BroadcastManager broadcastManager, LanguageStore languageStore) {
		this.view = view;
		this.session = session;
		this.preferences = preferences;
		this.broadcastManager = broadcastManager;
		this.languageStore = languageStore;
	}

	@Override
	public void setLanguage(String language) {
		preferences.edit(writer -> writer.setLanguage(language));
		// The view is told only after the write, and it recreates the activity with the new
		// language.
		view.onLanguageSaved(language);
	}

	@Override
	public int getAutoSavePdfIndex() {
		SectionType type = SectionType.fromInterval(preferences.getAutoSaveInterval());
		if (type == null) {
			type = SectionType.TURN_OFF;
		}
		// The ordinal serves as the preselected position in the interval sheet.
		return type.ordinal();
	}

	@Override
	public void setAutoSavePdfInterval(int interval) {
		preferences.edit(writer -> writer.setAutoSaveInterval(interval));
	}

	@Override
	public void setAutoSyncEnabled(boolean isChecked) {
		preferences.edit(writer -> writer.setAutoSyncData(isChecked));
		// Start or stop the auto-sync of the file list
		if (isChecked) {
			// Enabling starts the sync through the broadcast manager. Disabling below stops it
			// with a plain intent carrying the same action.
			broadcastManager.intentFor("com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST").start();
		} else {
			Intent intent = new Intent("com.calrizo.calrizo.ACTION_AUTO_SYNC_FILE_LIST");
			broadcastManager.stopService(intent);
		}
	}

	@Override public int getLanguageIndex() {
		try {
			String language = languageStore.get(null);
			// en-GB maps to 0, de-DE to 1 and fr-FR to 2. Any other value, null, or a thrown error
			// falls through to 0.
			if ("en-GB".equals(language)) {
				return 0;
			} else if ("de-DE".equals(language)) {
				return 1;
			} else if ("fr-FR".equals(language)) {
				return 2;
			}
		} catch (Throwable throwable) {
			timber.log.Timber.e(throwable);
		}
		return 0;
	}

	@Override public void signOut() {
		session.logout();
	}

	/**
	 * No subscriptions are held, so onFinish and cancel have nothing to reset or dispose.
	 */
	@Override public void onFinish() {

	}

	@Override public void cancel() {

	}

	@Override public int getAutoSavePdfValue() {
		SectionType type = SectionType.fromInterval(preferences.getAutoSaveInterval());
		if (type == null) {
			type = SectionType.TURN_OFF;
		}
		// Returns the type's value, not its ordinal, for the view to display.
		return type.getValue();
	}

	@Override public boolean isAutoSyncEnabled() {
		return preferences.isAutoSyncEnabled();
	}
}
