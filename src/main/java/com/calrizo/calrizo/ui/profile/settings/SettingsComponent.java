/*
 * Declares the injection entry point that fills a SettingsFragment's fields.
 */
package com.calrizo.calrizo.ui.profile.settings;

public interface SettingsComponent {

    void inject(SettingsFragment fragment);

}
