/*
 * Constructs a CollaborationFilesPresenter from its eleven dependencies, passing each one straight
 * through.
 */
package com.calrizo.calrizo.ui.module.collaboration.files;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class FileListPresenterFactory {
  /**
   * Creates a new presenter on every call.
   */
  public static CollaborationFilesPresenter createPresenter(CollaborationFilesView view, AppSettings appSettings,
      int moduleType, FileModel folder, FileListSyncScheduler syncScheduler,
      FileProcessor fileProcessor, FileRepository fileRepository,
      DeleteFileUseCase deleteFileUseCase, SearchNodesUseCase searchNodesUseCase,
      FileRenameUseCase renameFileUseCase, GroupMembers groupMembers) {
    // Follows the constructor's parameter order, not BaseFilePresenter's. The constructor reorders
    // the arguments for super and keeps syncScheduler and groupMembers for itself.
    return new CollaborationFilesPresenter(view, appSettings, moduleType, folder, syncScheduler, fileProcessor, fileRepository, deleteFileUseCase, searchNodesUseCase, renameFileUseCase, groupMembers);
  }
}
