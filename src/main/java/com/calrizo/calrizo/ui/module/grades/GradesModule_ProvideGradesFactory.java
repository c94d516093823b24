/*
 * Registers a grades module with the given component, checks that it is non-null, then returns it
 * through the GradesModule interface.
 */
package com.calrizo.calrizo.ui.module.grades;

import dagger.internal.Preconditions;

public final class GradesModule_ProvideGradesFactory {


    public static GradesModule provideGrades(ModuleGradesComponent moduleGradesComponent,
                                             GradesModuleImpl module) {
        moduleGradesComponent.setModule(module);
        Preconditions.checkNotNullFromProvides(module);
        return module;
    }
}
