/*
 * Builds a GroupOverviewFiles from injected parts, passing every argument straight to the
 * package-private constructor so code outside the package can create the presenter.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.presenter;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.group.members.GroupMembers;
import com.calrizo.calrizo.data.settings.AppSettings;

public final class GroupOverviewFilesFactory {

    /**
     * moduleType here becomes the constructor's moduleId and goes to the base presenter; the
     * presenter's own getModuleId reports the group's folder type instead.
     */
    public static GroupOverviewFiles newInstance(GroupOverviewCallbacks callbacks, AppSettings settings, int moduleType, FileModel folder, SyncPresenter syncPresenter, FileProcessor fileProcessor, FileRepository repository, DeleteFileUseCase deleteFileUseCase, SearchNodesUseCase searchNodesUseCase, FileRenameUseCase fileRenameUseCase, GroupDb group, GroupMembers members) {
        return new GroupOverviewFiles(callbacks, settings, moduleType, folder, syncPresenter, fileProcessor, repository, deleteFileUseCase, searchNodesUseCase, fileRenameUseCase, group, members);
    }
}
