/*
 * Builds the rows the choose-module list shows for each import mode and makes the view redraw.
 * Fixed rows for the type and root levels come from string and drawable resources. Group,
 * module-group, module and section rows come from RealmQueries: moduleId selects the module's
 * groups and sections, and the session user id selects the modules. Every builder reads resources
 * through view.provideContext, so it needs an attached view, which the fragment checks in
 * refreshItems before calling.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.settings.AppSettings;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectItemModel;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.List;

public class ChooseModulePresenterImpl implements ChooseModulePresenter {

    private final ChooseModuleView view;
    private final AuthSession authSession;
    private final AppSettings groupSettings;
    private final ChooseModuleFragment.ImportMode mode;
    /**
     * The module whose module groups and file sections are listed.
     */
    private final int moduleId;

    ChooseModulePresenterImpl(ChooseModuleView view, AuthSession authSession, AppSettings groupSettings, ChooseModuleFragment.ImportMode mode, int moduleId) {
        this.view = view;
        this.authSession = authSession;
        this.groupSettings = groupSettings;
        this.mode = mode;
        this.moduleId = moduleId;
    }

    @Override
    public void reload() {
        // Runs on the calling thread: the view pulls its items in refreshItems between the two
        // loading calls.
        view.showLoading();
        view.refreshItems();
        view.hideLoading();
    }

    @Override
    public List<ModuleSelectItemModel> getTypeItems() {
        List<ModuleSelectItemModel> items = new ArrayList<>();

        // The ids 1 and 2 are fixed values, not database ids. In MODE_TYPE, onModuleSelected hands
        // the whole model to the listener instead of looking its id up.
        items.add(new ModuleSelectItemModel(1, view.provideContext().getString(R.string.module_title), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_module_inactive), ChooseModuleFragment.ItemType.TYPE_MODULE, 1));

        items.add(new ModuleSelectItemModel(2, view.provideContext().getString(R.string.groups_title), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_private_groups), ChooseModuleFragment.ItemType.TYPE_GROUP, 3));

        return items;
    }

    @Override
    public List<ModuleSelectItemModel> getGroupItems() {
        List<ModuleSelectItemModel> items = new ArrayList<>();

        // Adds one row per group from getAllGroups, using the group's database id, which
        // MODE_GROUP looks up again with getGroupById. If there are no groups, the list is empty.
        for (GroupDb groupDb : RealmQueries.getAllGroups()) {
            items.add(new ModuleSelectItemModel(groupDb.getId(), groupDb.getName(), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_private_groups), ChooseModuleFragment.ItemType.TYPE_GROUP, 3));
        }

        return items;
    }

    @Override
    public List<ModuleSelectItemModel> getRootItems() {
        List<ModuleSelectItemModel> items = new ArrayList<>();

        items.add(new ModuleSelectItemModel(1, view.provideContext().getString(R.string.content), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_course_content_inactive), ChooseModuleFragment.ItemType.TYPE_MODULE, 1));

        // With the group feature the shared folder leads to module groups instead of modules
        ChooseModuleFragment.ItemType typeFolder = groupSettings.isGroupFeatureEnabled() ? ChooseModuleFragment.ItemType.TYPE_MODULE_GROUP : ChooseModuleFragment.ItemType.TYPE_MODULE;
        // Example: with the feature on, the shared-folder row gets TYPE_MODULE_GROUP and 4; with
        // it off, it gets TYPE_MODULE and 2. The content row keeps TYPE_MODULE and 1 either way.
        int fileAction = groupSettings.isGroupFeatureEnabled() ? 4 : 2;

        items.add(new ModuleSelectItemModel(2, view.provideContext().getString(R.string.shared_folder), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_shared_folder_inactive), typeFolder, fileAction));

        return items;
    }

    @Override
    public List<ModuleSelectItemModel> getModuleGroupItems() {
        List<ModuleSelectItemModel> items = new ArrayList<>();

        List<GroupDb> moduleGroups = RealmQueries.getGroupsByModuleId(moduleId);
        // The general entry comes first, with id 0 rather than a group id, so this list is never
        // empty even when the module has no groups.
        items.add(new ModuleSelectItemModel(0, view.provideContext().getString(R.string.general_module_group), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_shared_folder_inactive), ChooseModuleFragment.ItemType.TYPE_MODULE, 2));
        for (GroupDb groupDb : moduleGroups) {
            // Module groups are TYPE_OTHER with last value 4, unlike the general entry's
            // TYPE_MODULE and 2.
            items.add(new ModuleSelectItemModel(groupDb.getId(), groupDb.getName(), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_private_groups), ChooseModuleFragment.ItemType.TYPE_OTHER, 4));
        }
        return items;
    }

    @Override
    public List<ModuleSelectItemModel> getModuleItems() {
        List<ModuleSelectItemModel> items = new ArrayList<>();

        // Modules are filtered by the user id from getSelectedId, which is -1 when the session has
        // none.
        for (ModuleDb moduleDb : RealmQueries.getUserModules(getSelectedId(), null, null)) {
            items.add(new ModuleSelectItemModel(moduleDb.getId(), moduleDb.getModuleName(), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_module_inactive), ChooseModuleFragment.ItemType.TYPE_MODULE, 1));
        }
        return items;
    }

    @Override
    public ChooseModuleFragment.ImportMode getCurrentMode() {
        return mode;
    }

    @Override
    public List<ModuleSelectItemModel> getSectionItems() {
        List<ModuleSelectItemModel> items = new ArrayList<>();

        for (SectionInfoDb sectionInfoDb : RealmQueries.getFileSections(moduleId)) {
            // Unpublished sections are skipped, so a module whose sections are all unpublished
            // yields an empty list.
            if (sectionInfoDb.isPublished())
                items.add(new ModuleSelectItemModel(sectionInfoDb.getId(), sectionInfoDb.getName(), ContextCompat.getDrawable(view.provideContext(), R.drawable.ic_folder_course_content), ChooseModuleFragment.ItemType.TYPE_OTHER, 1));
        }
        return items;
    }

    @Override
    public void cancel() {

    }

    public int getSelectedId() {
        // Falls back to -1 so that unboxing never meets a null user id.
        return authSession.getUserId() != null ? authSession.getUserId() : -1;
    }

    @Override
    public void onFinish() {

    }
}
