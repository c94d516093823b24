/*
 * Assigns the grades module directly into the activity's package-visible field.
 */
package com.calrizo.calrizo.ui.module.grades;

public final class ModuleGradesActivityInjector {

    public static void injectModule(ModuleGradesActivity activity, GradesModule gradesModule) {
        activity.module = gradesModule;
    }

}
