package com.calrizo.calrizo.file2;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import timber.log.Timber;

/**
 * Checks runtime permissions with ContextCompat, treating devices below API 23 as granting every
 * permission.
 */
public class PermissionHelper {

    public static boolean hasPermissions(Context context, String... permissions) {
        // Runtime permissions began at API 23, so older versions return true without checking.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            Timber.v(PermissionHelper.class.getName(), "hasPermissions: API version < M, returning true by default");
            return true;
        }

        // Stops at the first denied permission; an empty list skips the loop and returns true.
        for (String permission : permissions) {
            boolean granted = PackageManager.PERMISSION_GRANTED == androidx.core.content.ContextCompat.checkSelfPermission(context, permission);

            if (!granted) {
                return false;
            }
        }

        return true;
    }
}
