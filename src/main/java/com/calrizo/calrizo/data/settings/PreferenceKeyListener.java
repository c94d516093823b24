/*
 * Callback invoked with each preference key changed by a committed edit.
 */
package com.calrizo.calrizo.data.settings;

public interface PreferenceKeyListener {
    void onKeyChanged(String key);
}
