/*
 * Callback the settings presenter uses after it stores a new language.
 */
package com.calrizo.calrizo.ui.profile.settings;

import com.calrizo.calrizo.base.ModuleView;

public interface SettingsView2 extends ModuleView {
	void onLanguageSaved(String language);
}
