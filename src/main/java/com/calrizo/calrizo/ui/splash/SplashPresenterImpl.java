/*
 * Prepares app state before the splash screen hands over. It clears the in-sync flag in settings.
 * When a client id is stored and the session is authenticated, it makes that session's Realm
 * configuration the process-wide default. It always tells the view it is done, whatever the
 * session state, which starts the delayed move to the tenant screen.
 */
package com.calrizo.calrizo.ui.splash;

import android.text.TextUtils;

import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.database.RealmConfigFactory;

import io.realm.Realm;

public class SplashPresenterImpl implements SplashPresenter {

    private final SplashView view;

    private final AuthSession sessionStorage;

    private final AppSettings realmManager;

    public SplashPresenterImpl(final SplashView view, final AppSettings realmManager, final AuthSession sessionStorage) {
        this.view = view;
        this.realmManager = realmManager;
        this.sessionStorage = sessionStorage;
    }

    @Override
    public void cancel() {

    }

    @Override
    public void onFinish() {
        realmManager.edit(editor -> editor.setInSync(false));
        if (!TextUtils.isEmpty(sessionStorage.getClientId())) {
            sessionStorage.getAuth0Client();
            if (sessionStorage.isAuthenticated()) {
                Realm.setDefaultConfiguration(RealmConfigFactory.createConfig(sessionStorage.getRealmId()));
            }
        }
        view.onSplashFinished();
    }
}
