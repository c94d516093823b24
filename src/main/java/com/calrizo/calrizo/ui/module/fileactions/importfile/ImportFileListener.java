/*
 * Navigation callbacks for the import flow, implemented by ImportFileActivity. The activity
 * responds to each one by changing presenter state, pushing the next chooser or folder fragment,
 * or updating the container and action bar.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule.ChooseModuleFragment;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectItemModel;

public interface ImportFileListener
{

    /**
     * ImportFileActivity sets this value as the presenter's mode and chooses the next screen from
     * it.
     */
    void onFileActionResult(int fileAction);

    void onGroupChosen(GroupDb selectedGroup);

    void onFolderSelected(int sectionId);

    void onModeChanged(ChooseModuleFragment.ImportMode mode);

    void onModuleSelected(ModuleSelectItemModel moduleItem);

    void onModuleSelectedForImport(ModuleDb module);

    void onGroupSelected(GroupDb groupDb);

    void onFolderModeEntered();

    /**
     * Shared implementation in which every method does nothing. It can stand in wherever a
     * non-null listener is needed but no reaction is wanted.
     */
    ImportFileListener NO_OP_LISTENER = new ImportFileListener()
    {

        @Override
        public void onFileActionResult(int fileAction)
        {

        }

        @Override
        public void onGroupChosen(GroupDb selectedGroup)
        {

        }

        @Override
        public void onFolderSelected(int sectionId)
        {

        }

        @Override
        public void onModeChanged(ChooseModuleFragment.ImportMode mode)
        {

        }

        @Override
        public void onModuleSelected(ModuleSelectItemModel moduleItem)
        {

        }

        @Override
        public void onModuleSelectedForImport(ModuleDb module)
        {

        }

        @Override
        public void onGroupSelected(GroupDb groupDb)
        {

        }

        @Override
        public void onFolderModeEntered()
        {

        }
    };

}
