/*
 * Reports screen views to a Google Analytics Tracker, and reports activity and fragment views to
 * Firebase Analytics as well. Paths start from the tenant path of the first FilePathDb returned by
 * RealmQueries and add the module id. They are sent with an "android/" prefix as both page and
 * screen name. Each track call reads that Realm record again for the path, the title and the
 * params, and uses "-" when there is no record. Activity and fragment types that are not matched
 * give a null path and send nothing.
 */
package com.calrizo.calrizo.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.google.android.gms.analytics.Tracker;
import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.module.details.ModuleOverviewFragment;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.module.section.ModuleSectionFragment;
import com.calrizo.calrizo.ui.module.more.MoreFragment;
import com.calrizo.calrizo.ui.participant.ParticipantActivity;
import com.calrizo.calrizo.ui.participants.ParticipantsActivity;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment;
import com.calrizo.calrizo.ui.profile.editprofile.EditProfileFragment;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment;
import com.calrizo.calrizo.ui.profile.settings.SettingsFragment;
import com.calrizo.calrizo.ui.splash.SplashActivity;
import com.calrizo.calrizo.ui.tenant.TenantActivity;

import timber.log.Timber;

import java.util.Map;

public class ScreenTracker {

    private static final String ANDROID_PATH = "android/";

    /**
     * Tenant path "t" and user "42" give "t/profile42".
     */
    private static String buildProfilePath(String userId) {
        return getTenantPath() + "/profile" + userId;
    }


    /**
     * Module screens nest under the module id, while profile screens ignore it: with tenant "t"
     * and module 7, ScheduleFragment gives "t/modules/7/schedule" and SettingsFragment gives
     * "t/profile/settings".
     */
    private static String fragmentPath(Fragment fragment, String tenantPath, int moduleId) {
        String modulesPath = tenantPath + "/modules";
        String currentModulePath = modulesPath + "/" + moduleId;
        String profilePath = tenantPath + "/profile";

        if (fragment instanceof ModuleOverviewFragment) {
            return currentModulePath + "/overview";
        } else if (fragment instanceof ScheduleFragment) {
            return currentModulePath + "/schedule";
        } else if (fragment instanceof ModuleSectionFragment) {
            return currentModulePath + "/content";
        } else if (fragment instanceof MoreFragment) {
            return currentModulePath + "/more";
        } else if (fragment instanceof ProfileOverviewFragment) {
            return profilePath + "/account";
        } else if (fragment instanceof EditProfileFragment) {
            return profilePath + "/edit";
        } else if (fragment instanceof SettingsFragment) {
            return profilePath + "/settings";
        } else if (fragment instanceof ChangePasswordFragment) {
            return profilePath + "/password";
        } else {
            return null;
        }
    }

    private static String activityPath(Context context, String tenantPath, int moduleId) {
        String modulesPath = tenantPath + "/modules";
        String currentModulePath = modulesPath + "/" + moduleId;
        String participantsPath = currentModulePath + "/participants";

        // Splash and login return fixed names without the tenant path; DashboardActivity gives the
        // modules path without the module id.
        if (context instanceof SplashActivity) {
            return "splash_screen";
        } else if (context instanceof DashboardActivity) {
            return modulesPath;
        } else if (context instanceof TenantActivity) {
            return "login";
        } else if (context instanceof ParticipantsActivity) {
            return participantsPath;
        } else if (context instanceof ParticipantActivity) {
            return participantsPath + "/participant";
        } else {
            return null;
        }
    }

    private static String buildModuleItemPath(String tenantPath, int moduleId, String typeId,
                                             String pathPart, String scopesPart) {
        // With tenant "t", module 5, type id "abc", path part "file" and scopes part "content",
        // this gives "t/modules/5/content/content/file/abc".
        return tenantPath + "/modules/" +
                moduleId + "/" + scopesPart +
                "/" + scopesPart + "/" + pathPart + "/" + typeId;
    }

    private static Map<String, String> getAnalyticsParams() {
        String tenantName = "-";
        FilePathDb filePathDb = RealmQueries.getFirstFilePath();
        if (filePathDb != null) {
            tenantName = filePathDb.getSubdomainName();
        }
        com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder builder = new com.google.android.gms.analytics.HitBuilders.ScreenViewBuilder();
        // The "Tenant: " key, colon and space included, is set only when a record exists; the
        // built map also carries the screen-view hit type that tracker.send uses.
        if (filePathDb != null) {
            builder.set("Tenant: ", tenantName);
        }
        return builder.build();
    }

    private static String getTenantPath() {
        String tenantPath = "-";
        FilePathDb filePathDb = RealmQueries.getFirstFilePath();
        if (filePathDb != null) {
            tenantPath = filePathDb.getTenantPath();
        }
        return tenantPath;
    }

    private static String getTenantFullName() {
        String name =  "-";

        FilePathDb filePathDb = RealmQueries.getFirstFilePath();
        // An empty stored name also falls back to "-", whereas getTenantPath checks only whether
        // the record is missing.
        if (filePathDb != null && !TextUtils.isEmpty(filePathDb.getTenantFullName())) {
            name = filePathDb.getTenantFullName();
        }
        return name;
    }

    /**
     * Any exception is caught and handed to Timber.e, including a ClassCastException when the
     * application is not a CalriZoEduApp. trackActivity and trackFragment do not catch, so theirs
     * reach the caller.
     */
    public static void trackProfile(Application application, String userId) {
        try {
            Tracker tracker = ((CalriZoEduApp)application).getDefaultTracker();
            if (tracker != null) {
                String path = buildProfilePath(userId);
                if (!TextUtils.isEmpty(path)) {
                    // Page and screen name get the same prefixed path, for example
                    // "android/t/profile42".
                    tracker.setPage(ANDROID_PATH + path);
                    tracker.setScreenName(ANDROID_PATH + path);
                    tracker.setTitle(getTenantFullName());
                    tracker.send(getAnalyticsParams());
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Couldn't send event");
        }
    }

    /**
     * Uses the app singleton instead of a passed Application. It neither calls setTitle nor logs a
     * Firebase event.
     */
    private static void trackScreen(String path) {
        // Serves the content, schedule and collaboration item views, and makes no cast of a passed
        // Application.
        Tracker tracker = CalriZoEduApp.getInstance().getDefaultTracker();
        if (tracker != null) {
            tracker.setPage(ANDROID_PATH + path);
            tracker.setScreenName(ANDROID_PATH + path);
            tracker.send(getAnalyticsParams());
        }
    }

    private static void logScreenEvent(String path, int moduleId) {
        // Does nothing while CalriZoEduApp.firebaseAnalytics is null. The path is used as the
        // event name and as the content and screen_name values, and the module id goes in item_id.
        if (CalriZoEduApp.firebaseAnalytics != null) {
            Bundle bundle = new Bundle();
            bundle.putInt("item_id", moduleId);
            bundle.putString("item_name", "Module");
            bundle.putString("content", path);
            bundle.putString("content_type", "Screen");
            bundle.putString("screen_name", path);
            CalriZoEduApp.firebaseAnalytics.logEvent(path, bundle);
        }
    }

    /**
     * The cast throws if the application is not a CalriZoEduApp.
     */
    public static void trackActivity(Application application, Activity activity, int moduleId) {
        Tracker tracker = ((CalriZoEduApp)application).getDefaultTracker();
        if (tracker != null) {
            String path = activityPath(activity, getTenantPath(), moduleId);
            // A null path means the activity type was not matched, so neither Analytics nor
            // Firebase receives anything.
            if (path != null) {
                tracker.setPage(ANDROID_PATH + path);
                tracker.setScreenName(ANDROID_PATH + path);
                tracker.setTitle(getTenantFullName());
                tracker.send(getAnalyticsParams());
                logScreenEvent(path, moduleId);
            }
        }
    }

    public static void trackFragment(Application application, Fragment fragment, int moduleId) {
        // Follows the same flow as trackActivity but uses fragmentPath, and the cast throws for an
        // application that is not a CalriZoEduApp.
        Tracker tracker = ((CalriZoEduApp)application).getDefaultTracker();
        if (tracker != null) {
            String path = fragmentPath(fragment, getTenantPath(), moduleId);
            if (path != null) {
                tracker.setPage(ANDROID_PATH + path);
                tracker.setScreenName(ANDROID_PATH + path);
                tracker.setTitle(getTenantFullName());
                tracker.send(getAnalyticsParams());
                logScreenEvent(path, moduleId);
            }
        }
    }

    public static void trackContentView(int moduleId, String id) {
        // With tenant "t", module 5 and id "abc", this tracks
        // "android/t/modules/5/content/content/file/abc".
        String path = buildModuleItemPath(getTenantPath(), moduleId, id, "file", "content");
        trackScreen(path);
    }

    public static void trackScheduleView(int moduleId, String id) {
        // Schedule items use "event" as the path part, giving ".../schedule/schedule/event/<id>".
        String path  = buildModuleItemPath(getTenantPath(), moduleId, id, "event", "schedule");
        trackScreen(path);
    }

    public static void trackCollaborationView(int moduleId, String id) {
        // Collaboration items give ".../collaboration/collaboration/file/<id>".
        String path  = buildModuleItemPath(getTenantPath(), moduleId, id, "file", "collaboration");
        trackScreen(path);
    }
}
