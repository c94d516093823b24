/*
 * Builds an ImportFilePresenterImpl by handing the view and its four collaborators straight to the
 * constructor. That constructor is package-private, so code outside this package can only get a
 * presenter through create.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import com.calrizo.calrizo.data.interactors.files.importfile.ImportFileInteractor;
import com.calrizo.calrizo.domain.repository.realm.module.ModuleDbRepository;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.auth.session.AuthSession;

public final class ImportFilePresenterFactory {
    public static ImportFilePresenterImpl create(ImportFileView view, ImportFileInteractor importInteractor, AuthSession authSession, ModuleDbRepository moduleRepository, AppSettings appSettings) {
        return new ImportFilePresenterImpl(
                view,
                importInteractor,
                authSession,
                moduleRepository,
                appSettings
        );
    }
}
