/*
 * Empty marker type bounding what SettingsEdit callbacks may receive as editors.
 */
package com.calrizo.calrizo.data.settings;

public interface SettingsChangeTarget {

}
