/*
 * Injects the choose-module presenter into a ChooseModuleFragment.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.choosemodule;

public interface ChooseModuleInjector {

   public void inject(ChooseModuleFragment fragment);
}
