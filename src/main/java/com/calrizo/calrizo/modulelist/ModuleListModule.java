/*
 * Supplies the given view as the ModuleListView and exposes ModuleListPresenterImpl through the
 * ModuleListPresenter interface.
 */
package com.calrizo.calrizo.modulelist;

public class ModuleListModule {
    private final ModuleListView view;

    ModuleListModule(ModuleListView view) {
        this.view = view;
    }

    public ModuleListView provideView() {
        return view;
    }

    public ModuleListPresenter providePresenter(ModuleListPresenterImpl presenter) {
        return presenter;
    }
}
