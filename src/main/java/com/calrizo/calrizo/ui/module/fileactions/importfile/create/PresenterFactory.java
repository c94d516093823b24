package com.calrizo.calrizo.ui.module.fileactions.importfile.create;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.files.processing.FileProcessor;

public final class PresenterFactory {
    /**
     * section becomes the base section id and selectedSection the one getSectionId returns. Both
     * are ints, so the order must match the constructor exactly.
     */
    public static CreateItemPresenter createPresenter(
            final CreateItemFragmentView view,
            final AppSettings settings,
            final int section,
            final FileModel notebook,
            final SearchNodesUseCase searchNodesUseCase,
            final FileRepository fileRepository,
            final FileProcessor fileProcessor,
            final int selectedSection, int folderType) {
        return new CreateItemPresenter(view, settings, section, notebook, searchNodesUseCase, fileRepository, fileProcessor, selectedSection, folderType);
    }
}
