package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.files.base.ModuleContext;

/**
 * Exposes the section id and the folder (arg_folder) given at construction, used to build the
 * section fragment.
 */
public interface ContentPresenter extends ModuleContext {

    int getSectionId();

    FileModel getFolder();
}
