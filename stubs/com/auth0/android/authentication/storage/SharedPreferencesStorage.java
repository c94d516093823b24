/*
 * Stand-in for the Auth0 Android SDK (sign-in service; can't sign in here): Storage over the
 * app's SharedPreferences. A null value removes the key.
 */
package com.auth0.android.authentication.storage;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferencesStorage implements Storage {
    private final SharedPreferences sp;

    /**
     * Unlike the SDK, which can also take a custom preferences file name, this stub always uses
     * the default file below.
     */
    public SharedPreferencesStorage(Context context) {
        this.sp = context.getSharedPreferences("com.auth0.authentication.storage", Context.MODE_PRIVATE);
    }

    @Override
    public void store(String name, String value) {
        if (value == null) {
            remove(name);
        } else {
            sp.edit().putString(name, value).apply();
        }
    }

    @Override
    public void store(String name, Long value) {
        if (value == null) {
            remove(name);
        } else {
            sp.edit().putLong(name, value).apply();
        }
    }

    @Override
    public String retrieveString(String name) {
        return sp.getString(name, null);
    }

    @Override
    public Long retrieveLong(String name) {
        return sp.contains(name) ? sp.getLong(name, 0L) : null;
    }

    @Override
    public void remove(String name) {
        sp.edit().remove(name).apply();
    }
}
