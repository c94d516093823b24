/*
 * Callback that receives an editor and issues setter calls on it.
 */
package com.calrizo.calrizo.data.settings;

public interface SettingsEdit<T extends SettingsChangeTarget> {
    void apply(T settings);
}
