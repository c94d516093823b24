/*
 * Callback that ModuleSelectAdapter invokes with the clicked row's model.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter;

public interface ModuleSelectListener {
    void onModuleSelected(ModuleSelectItemModel model);
}
