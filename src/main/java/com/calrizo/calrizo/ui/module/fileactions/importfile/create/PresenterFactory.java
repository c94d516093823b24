package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.files.processing.FileProcessor;

public final class PresenterFactory {
    /**
     * moduleId becomes the base module id and sectionId the one getSectionId returns. Both
     * are ints, so the order must match the constructor exactly.
     */
    public static CreateItemPresenter createPresenter(
            final CreateItemFragmentView view,
            final AppSettings settings,
            final int moduleId,
            final FileModel folder,
            final SearchNodesUseCase searchNodesUseCase,
            final FileRepository fileRepository,
            final FileProcessor fileProcessor,
            final int sectionId, int folderType) {
        return new CreateItemPresenter(view, settings, moduleId, folder, searchNodesUseCase, fileRepository, fileProcessor, sectionId, folderType);
    }
}
