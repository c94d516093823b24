/*
 * Holds the grades activity so it can read the module id from the launching intent, and stores the
 * GradesModule built for that id until it is read back.
 */
package com.calrizo.calrizo.ui.module.grades;

/**
 * Grades screen part of the app component: reads the module id from the activity's intent
 * (arg_module) and keeps the GradesModule built for it.
 */
public class ModuleGradesComponent {

    private final ModuleGradesActivity activity;
    private GradesModule module;

    public ModuleGradesComponent(ModuleGradesActivity activity) {
        this.activity = activity;
    }

    int getModuleId() {
        // Returns -1 when the intent has no arg_module extra.
        return activity.getIntent().getIntExtra("arg_module", -1);
    }

    void setModule(GradesModule module) {
        this.module = module;
    }

    GradesModule getModule() {
        // Null until setModule has run.
        return module;
    }
}
