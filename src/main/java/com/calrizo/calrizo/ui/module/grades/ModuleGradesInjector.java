/*
 * Declares the single injection entry point for the module grades activity.
 */
package com.calrizo.calrizo.ui.module.grades;

/**
 * Injects the grades activity; attachView runs from the activity's initComponent.
 */
public interface ModuleGradesInjector {

    void attachView(ModuleGradesActivity activity);
}
