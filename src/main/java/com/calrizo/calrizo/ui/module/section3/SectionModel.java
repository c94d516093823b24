/*
 * Combines section data with the file-list presenter. It keeps the SectionInfoDb it was built
 * with, answers the SectionState queries from that record or from the current folder, and drives
 * the SectionFlow navigator. onFinish attaches to the navigator and cancel detaches, so the two
 * calls form a pair. Only isPublished reads the section record from the database again on each
 * call; the other queries use the record held since construction.
 */
package com.calrizo.calrizo.ui.module.section3;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.FilePathDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.files.processing.FileProcessor;
import com.calrizo.calrizo.domain.usecase.files.delete.DeleteFileUseCase;
import com.calrizo.calrizo.d.i.g.filerename2.FileRenameUseCase;
import com.calrizo.calrizo.domain.usecases.files.folders.FileRepository;
import com.calrizo.calrizo.d.i.g.search.SearchNodesUseCase;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.filelist.BaseFilePresenter;
import com.calrizo.calrizo.ui.module.filelist.FileListRouter;

import java.util.Locale;

/**
 * Presenter and state for one section. A null section field means no section, and each answer below
 * has a fallback for that case.
 */
public class SectionModel extends BaseFilePresenter implements SectionState, SectionView {

    private final SectionFlow navigator;
    /**
     * Fixed at construction and possibly null; hasSection, getSectionId, getGroupName and the
     * other section queries test it.
     */
    private final SectionInfoDb section;

    SectionModel(SectionPresenter presenter,
                 SectionFlow navigator,
                 AppSettings appSettings,
                 FileModel file,
                 int moduleId,
                 SearchNodesUseCase searchNodesUseCase,
                 FileProcessor fileProcessor,
                 FileRepository fileRepository,
                 SectionInfoDb sectionInfo,
                 DeleteFileUseCase deleteFileUseCase,
                 FileRenameUseCase fileRenameUseCase) {
        super(presenter, appSettings, moduleId, searchNodesUseCase, file, fileRepository, fileProcessor, fileRenameUseCase, deleteFileUseCase);
        this.navigator = navigator;
        this.section = sectionInfo;
        // The same record is also stored in the inherited sectionInfo field.
        this.sectionInfo = sectionInfo;
    }

    private SectionInfoDb loadSectionInfo() {
        // Looks up by getSectionId, so without a section the lookup uses id -1.
        return RealmQueries.getSectionInfo(getSectionId());
    }

    @Override
    public boolean hasSection() {
        return section != null;
    }

    @Override
    public void onFinish() {
        // Attaches before showing content and selecting the tab. cancel later calls removeListener(this)
        // to undo the attach.
        navigator.addListener(this);
        navigator.onStart();
        navigator.onTabSelected(getModuleType());
    }

    @Override
    public void cancel() {
        super.cancel();
        navigator.cancel();
        navigator.removeListener(this);
    }

    @Override
    public int getSectionId() {
        return section != null ? section.getId() : -1;
    }

    @Override
    public boolean isPublished() {
        // Returns true when no record is found for the id, and otherwise the stored record's
        // current published flag.
        return loadSectionInfo() == null || loadSectionInfo().isPublished();
    }

    @Override
    protected FileListRouter getFileController() {
        return navigator;
    }

    @Override
    public void hideProgress() {
        view.onListChanged();
    }

    @Override
    public String getGroupName() {
        // Prefers the section's name, then the current folder's name, and otherwise returns null.
        // SectionFragment replaces a null or empty result with a default title.
        return section != null ? section.getName() :
                getCurrentFolder() == null ? null : getCurrentFolder().getName();
    }

    @Override
    public boolean isElearningSection() {
        return section != null && section.isELearningType();
    }

    @Override
    public boolean hasFile() {
        return getCurrentFolder() != null;
    }

    @Override
    public boolean isSectionSupported() {
        return section == null ? false : section.isSupported();
    }

    @Override
    public boolean isELearning() {
        // Returns true if either the section or the module record is marked as e-learning.
        return isElearningSection() || getModuleDb().isELearning();
    }

    @Override
    public String getFolderLink() {

        // Returns an empty string when no file path is stored. Otherwise the URL joins the first
        // path's subdomain with a path built from the module type and section id; for example,
        // type 3 and id 7 give /modules/3/content/sections/7, and without a section the id is -1.
        FilePathDb f = RealmQueries.getFirstFilePath();
        if (f == null)
            return "";
        String format = String.format(
                Locale.getDefault(), "/modules/%d/content/sections/%d",
                getModuleType(),
                getSectionId());
        return "https://" + f.getSubdomainName() + ".portal.example" + format;
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void showError(Throwable error) {
    }

    @Override
    protected int getModuleType2() {
        // Gives the same value as getSectionId: the section id, or -1 without a section.
        return section != null ? section.getId() : -1;
    }
}
