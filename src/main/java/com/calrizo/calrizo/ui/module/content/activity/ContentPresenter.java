package com.calrizo.calrizo.ui.module.content.activity;

import com.calrizo.calrizo.ui.module.files.base.ModuleContext;

/**
 * Exposes the section id given at construction, used to build the section fragment.
 */
public interface ContentPresenter extends ModuleContext {

    int getSectionId();
}
