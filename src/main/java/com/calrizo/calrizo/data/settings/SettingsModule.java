/*
 * Binding methods that each return their argument unchanged, letting the factories expose each
 * implementation under its interface type.
 */
package com.calrizo.calrizo.data.settings;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.auth.session.AuthSessionImpl;

public class SettingsModule {

    // Bindings
    AuthSession bindEditorHandle(AuthSessionImpl authSessionImpl) {
        return authSessionImpl;
    }

    AppSettings bindAppSettings(SharedPreferencesAppSettings appSettings) {
        return appSettings;
    }

    ServiceSettings bindServiceSettings(ServiceSettingsImpl serviceSettings) {
        return serviceSettings;
    }


}
