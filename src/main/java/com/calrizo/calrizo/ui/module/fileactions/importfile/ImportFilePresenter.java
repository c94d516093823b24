/*
 * Contract the import activity uses to hold flow state and start imports. It covers the mode
 * number, the selected module, group and section, a stack of fragments for back navigation, and
 * single- or multi-URI import entry points.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import android.content.Context;
import android.net.Uri;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.module.files.base.ModuleContext;

import java.util.ArrayList;

public interface ImportFilePresenter extends ModuleContext
{

    int getMode();

    void setMode(int mode);

    void resetNavigation();

    void setSelectedGroup(GroupDb group);

    void startMultiImport(Context context, ArrayList<Uri> imagesUri, FileModel file);

    /**
     * Single imports take a user-entered name, and multi imports take a Context instead of a name.
     */
    void startImport(String fileName, ArrayList<Uri> imagesUri, FileModel file);

    int getSelectedModuleId();

    /**
     * Stores the section id that getSelectedModuleId returns, despite the method's name.
     */
    void setFileAction(int sectionId);

    boolean isRootLevel();

    boolean isGroupMode();

    boolean isFolderMode();

    boolean hasSelectedModule();

    /**
     * The activity pushes each forward step here. It treats a null result from popFragmentState as
     * having no earlier step and falls back to the default back action.
     */
    void pushFragmentState(Fragment fragment);

    Fragment popFragmentState();

    void cancelNavigation();

    int getFileAction();

    int getGroupId();

    void setSelectedModule(ModuleDb selectedModule);

    String getTitle();
}
