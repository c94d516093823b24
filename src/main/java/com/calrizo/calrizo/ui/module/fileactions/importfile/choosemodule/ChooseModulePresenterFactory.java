/*
 * Builds a ChooseModulePresenterImpl by passing its collaborators, the mode and the module id
 * straight to the package-private constructor.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class ChooseModulePresenterFactory {

    public static ChooseModulePresenterImpl create(ChooseModuleView view, AuthSession authSession, AppSettings settings, ChooseModuleFragment.ImportMode mode, int moduleId) {
        return new ChooseModulePresenterImpl(view, authSession, settings, mode, moduleId);
    }

}
