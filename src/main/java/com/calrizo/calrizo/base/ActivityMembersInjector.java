/*
 * Sets a ScreenFragment's authManager field to the given AuthSession.
 */
package com.calrizo.calrizo.base;

import com.calrizo.calrizo.auth.session.AuthSession;

public final class ActivityMembersInjector {
    public static void injectActivity(ScreenFragment instance, AuthSession Activity) {
        instance.authManager = Activity;
    }
}
