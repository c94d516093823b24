/*
 * Reads the quiz section's module and section id from the fragment's argument bundle, and supplies
 * them to the providers along with the fragment as view and the presenter binding. The keys match
 * those written by QuizSectionFragment.newInstance.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.query.RealmQueries;

public class QuizSectionArguments {

    public static final String KEY_MODULE = "arg_module";
    public static final String KEY_SECTION_ID = "arg_section_id";
    public static final String KEY_MENU_OPTION = "arg_menu_option";

    private final QuizSectionFragment fragment;
    private final QuizSectionView view;

    QuizSectionArguments(QuizSectionFragment fragment) {
        this.fragment = fragment;
        this.view = fragment;
    }


    // Falls back to an empty module when no stored module matches the argument.
    ModuleDb getModule() {
        // Without arguments this returns null, while a bundle lacking KEY_MODULE looks up module
        // id -1.
        if (fragment != null && fragment.getArguments() != null) {
            ModuleDb result = RealmQueries.getModuleById(fragment.getArguments().getInt(KEY_MODULE, -1));
            if (result == null) {
                result = new ModuleDb();
            }
            return result;
        }
        return null;
    }

    /**
     * Returns -1 both when the fragment has no arguments and when KEY_SECTION_ID is absent.
     */
    int getSectionId() {
        if (fragment != null && fragment.getArguments() != null) {
            return fragment.getArguments().getInt(KEY_SECTION_ID, -1);
        }
        return -1;
    }

    QuizSectionView getView() {
        return view;
    }

    QuizSectionPresenter providePresenter(QuizSectionPresenterImpl presenter) {
        return presenter;
    }
}
