/*
 * Dagger subcomponent that uses ImportFileModule to inject ImportFileActivity.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile;

import dagger.Subcomponent;

@Subcomponent(modules = ImportFileModule.class)
public interface ImportFileComponent
{
    void inject(ImportFileActivity activity);
}
