/*
 * Builds a SectionModel from its dependencies through a public static method. Every argument is
 * passed straight to the package-private constructor, unchanged and in the constructor's own
 * order.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class SectionModelFactory {
  public static SectionModel create(SectionPresenter presenter, SectionFlow navigator,
      AppSettings appSettings, FileModel file, int moduleId,
      SearchNodesUseCase searchNodesUseCase, FileProcessor fileProcessor,
      FileRepository fileRepository, SectionInfoDb sectionInfo,
      DeleteFileUseCase deleteFileUseCase, FileRenameUseCase fileRenameUseCase) {
    // sectionInfo may be null, and the model then behaves as having no section, with its fallbacks
    // for ids, names and flags.
    return new SectionModel(presenter, navigator, appSettings, file, moduleId, searchNodesUseCase, fileProcessor, fileRepository, sectionInfo, deleteFileUseCase, fileRenameUseCase);
  }
}
