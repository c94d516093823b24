/*
 * Holds a fixed module id for the grades screen. `cancel` has an empty body, so cancelling it has
 * no effect.
 */
package com.calrizo.calrizo.ui.module.grades;

public class GradesModuleImpl
        implements GradesModule {

    private final int moduleId;

    GradesModuleImpl(int moduleId) {
        this.moduleId = moduleId;
    }

    @Override
    public int getModuleId() {
        return moduleId;
    }

    @Override
    public void cancel() {
    }

}
