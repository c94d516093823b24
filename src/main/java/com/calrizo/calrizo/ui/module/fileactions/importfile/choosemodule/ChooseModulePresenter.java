/*
 * Supplies one item list per import mode, plus the mode itself. reload makes the view redraw by
 * pulling those lists.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter.ModuleSelectItemModel;

import java.util.List;

public interface ChooseModulePresenter extends Cancellable {

    void reload();

    List<ModuleSelectItemModel> getTypeItems();

    List<ModuleSelectItemModel> getGroupItems();

    List<ModuleSelectItemModel> getRootItems();

    List<ModuleSelectItemModel> getModuleItems();

    ChooseModuleFragment.ImportMode getCurrentMode();

    List<ModuleSelectItemModel> getSectionItems();

    List<ModuleSelectItemModel> getModuleGroupItems();
}
