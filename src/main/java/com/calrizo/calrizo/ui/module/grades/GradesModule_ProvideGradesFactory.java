package com.calrizo.calrizo.ui.module.grades;

public final class GradesModule_ProvideGradesFactory implements f.a.a {


    public static GradesModule provideGrades(ModuleGradesComponent moduleGradesComponent,
                                             GradesModuleImpl notes) {
        // The component keeps the same instance that is returned here.
        moduleGradesComponent.setModule(notes);
        e.a.d_2.d(notes);
        return notes;
    }
}
