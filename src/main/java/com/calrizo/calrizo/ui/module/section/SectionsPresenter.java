/*
 * Declares what ModuleSectionFragment asks of its presenter: looking up and selecting sections,
 * navigation ids, access and mode flags, the current file and sync preparation. Because it extends
 * Cancellable, the fragment can add it to its list of cancellable modules.
 */
package com.calrizo.calrizo.ui.module.section;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

import java.util.ArrayList;
import java.util.List;

public interface SectionsPresenter extends Cancellable {
    int getModuleId();

    boolean canAccess();

    void onResumed();

    List<Integer> getNavigationIds();

    void selectSection(int sectionId);

    ArrayList<SectionInfoDb> getSections();

    boolean hasAccess();

    FileModel getCurrentFile();

    boolean isContentAvailable();

    SectionInfoDb findSection(int sectionId);

    /**
     * ModuleSectionFragment treats values above 0 as a real selection; for any other value, it
     * falls back to the module's first section.
     */
    int getSelectedSectionId();

    boolean isEnrolled();

    boolean isPreview();

    void onSectionDataChanged();

    boolean isNotesMode();

    boolean isRestricted();

    boolean canEdit();

    boolean isOffline();

    void prepareSync();
}
