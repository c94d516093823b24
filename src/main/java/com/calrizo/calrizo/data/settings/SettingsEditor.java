/*
 * Wraps one SharedPreferences file with a lazily created editor that every setter of an edit
 * shares, so their writes apply together. commit applies them and posts key-change notifications
 * to the main thread.
 */
package com.calrizo.calrizo.data.settings;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class SettingsEditor {
    private final SharedPreferences preferences;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SharedPreferences.Editor editor;
    private final List<PreferenceKeyListener> listeners = new ArrayList<>();

    public SettingsEditor(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Calls each listener once per key, then clears the set. That set is the owner's changedKeys,
     * so the next edit starts empty.
     */
    private void notifyListeners(Set<String> keys) {
        for (PreferenceKeyListener listener : listeners) {
            for (String key : keys) {
                listener.onKeyChanged(key);
            }
        }
        keys.clear();
    }

    public void commit(Set<String> changedKeys) {
        if (editor != null) {
            editor.apply();
            // Posted so listeners run on the main thread. apply has already updated the in-memory
            // values, so listeners read the new ones.
            handler.post(() -> notifyListeners(changedKeys));
        }
        editor = null;
    }

    @SuppressLint("CommitPrefEdits")
    public SharedPreferences.Editor getEditor() {
        if (editor == null) {
            editor = preferences.edit();
        }
        return editor;
    }

    public SharedPreferences getPreferences() {
        return preferences;
    }
}
