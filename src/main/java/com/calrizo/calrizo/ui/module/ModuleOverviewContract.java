/*
 * Everything the module overview screen reads through this contract: module identity, type and
 * flags, admin access, the chosen file and section index, and a stored page position that
 * setPageIndex writes and getPageIndex reads back.
 */
package com.calrizo.calrizo.ui.module;

import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.ui.module.files.base.ModuleContext;

public interface ModuleOverviewContract extends ModuleContext {

  boolean isAdmin();

  @Override
  void updateTitle();

  boolean isSection();

  @Override
  int getModuleId();

  FileModel getFile();

  int getIndex();

  int getPageIndex();

  String getModuleName();

  String getType();

  boolean isElearning();

  void setPageIndex(int scrollY);
}
