/*
 * Holds a single delete-canceled flag, read directly and written only through an edit callback.
 */
package com.calrizo.calrizo.data.settings;

public interface ServiceSettings {

    boolean isDeleteCanceled();

    void edit(SettingsEdit<ServiceSettings.ServiceSettingsEditor> settingsEdit);

    interface ServiceSettingsEditor extends SettingsChangeTarget {
        void setDeleteCanceled(Boolean isDeleting);
    }
}
