/*
 * Presenter contract that adds access to the screen's folder to the module context.
 */
package com.calrizo.calrizo.ui.module.collaboration;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.files.base.ModuleContext;

public interface CollaborationPresenter extends ModuleContext {

    FileModel getFolder();
}
