/*
 * Gives the dependency graph the application instance as its Context, plus that context's
 * app-specific external files directory.
 */
package com.calrizo.calrizo.network.di;

import android.content.Context;

import com.calrizo.calrizo.CalriZoEduApp;

import java.io.File;

public class AppContextModule {
    Context appContext() {
        return CalriZoEduApp.getInstance();
    }

    File externalFilesDir() {
        return appContext().getExternalFilesDir(null);
    }
}
