/*
 * Switches the app's language by setting the JVM default Locale and applying it to a Context's
 * resources. The static setLocale updates resources in place. wrapContext, using the Context
 * passed to the constructor, returns a new configuration context from API 26 and updates the
 * existing context in place on older releases.
 */
package com.calrizo.calrizo.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper {

    private Context context;

    public LocaleContextWrapper(Context context) {
        this.context = context;
    }

    public static void setLocale(Context context, String language) {
        // trim drops surrounding spaces, so " de " gives the same locale as "de"; the fresh
        // Configuration passed to updateConfiguration holds only the locale.
        Locale myLocale = new Locale(language.trim());
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        context.getResources().updateConfiguration(config, context.getResources().getDisplayMetrics());
    }

    @TargetApi(26)
    private Context createConfigurationContext(Locale locale) {
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);
        return context.createConfigurationContext(configuration);
    }

    private Context updateLegacyLocale(Locale locale) {
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.locale = locale;
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        // Returns the same context whose resources were just updated, not a new one.
        return context;
    }

    public Context wrapContext(String languageCode) {
        Locale locale = new Locale(languageCode);
        Locale.setDefault(locale);

        // N_MR1 is API 25, so this branch runs from API 26, which matches the @TargetApi on
        // createConfigurationContext.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N_MR1) {
            return createConfigurationContext(locale);
        } else {
            return updateLegacyLocale(locale);
        }
    }

}
