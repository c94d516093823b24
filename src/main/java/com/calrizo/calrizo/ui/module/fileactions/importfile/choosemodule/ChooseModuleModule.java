/*
 * Reads the fragment's arguments at the moment each value is requested, and falls back to fixed
 * defaults when there are none.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

/**
 * Provides the import mode, module id, view and presenter for the choose-module screen.
 */
public class ChooseModuleModule {

    private final ChooseModuleFragment fragment;

    ChooseModuleModule(ChooseModuleFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * With no fragment or no arguments the mode defaults to MODE_TYPE. If arguments exist but lack
     * the key, this returns null.
     */
    ChooseModuleFragment.ImportMode getMode() {
        if (fragment != null && fragment.getArguments() != null) {
            return (ChooseModuleFragment.ImportMode) fragment.getArguments().getSerializable("import_mode_arg");
        }
        return ChooseModuleFragment.ImportMode.MODE_TYPE;
    }

    /**
     * -1 stands for no module, both when the key is missing and when there are no arguments.
     */
    int getModuleId() {
        if (fragment != null && fragment.getArguments() != null) {
            return fragment.getArguments().getInt("arg_module", -1);
        }
        return -1;
    }

    ChooseModuleView getView() {
        return fragment;
    }

    ChooseModulePresenter asPresenter(ChooseModulePresenterImpl presenter) {
        return presenter;
    }
}
