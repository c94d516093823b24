/*
 * Supplies the module id by reading it from the grades component.
 */
package com.calrizo.calrizo.ui.module.grades;

public final class GradesModule_ProvideIdFactory {

    public static int provideId(ModuleGradesComponent moduleGradesComponent) {
        return moduleGradesComponent.getModuleId();
    }
}
