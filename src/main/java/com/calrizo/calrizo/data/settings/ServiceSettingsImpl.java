/*
 * Keeps the delete-canceled flag in its own private preferences file and acts as both reader and
 * editor. edit opens a shared editor, lets the callback call setDeleteCanceled, then commits and
 * queues listener notification for the recorded keys.
 */
package com.calrizo.calrizo.data.settings;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

class ServiceSettingsImpl implements ServiceSettings, ServiceSettings.ServiceSettingsEditor {

    private final SettingsEditor settings;
    private final Set<String> changedKeys = new HashSet<>();

    ServiceSettingsImpl(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("service_settings.prefs",Context.MODE_PRIVATE);
        settings = new SettingsEditor(preferences);
    }

    @Override
    public void edit(SettingsEdit<ServiceSettings.ServiceSettingsEditor> settingsEdit) {
        settings.getEditor();
        settingsEdit.apply(this);
        settings.commit(changedKeys);
    }

    @Override
    public void setDeleteCanceled(Boolean isCanceled) {
        final SharedPreferences.Editor preferencesEditor = settings.getEditor();
        changedKeys.add("delete_canceled");
        preferencesEditor.putBoolean("delete_canceled",isCanceled);
    }

    @Override
    public boolean isDeleteCanceled() {
        return settings.getPreferences().getBoolean("delete_canceled", false);
    }
}
