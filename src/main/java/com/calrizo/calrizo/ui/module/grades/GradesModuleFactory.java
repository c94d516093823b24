/*
 * Builds a grades module implementation bound to the given module id.
 */
package com.calrizo.calrizo.ui.module.grades;

public final class GradesModuleFactory {

    public static GradesModuleImpl createModule(int moduleId) {
        return new GradesModuleImpl(moduleId);
    }

}
