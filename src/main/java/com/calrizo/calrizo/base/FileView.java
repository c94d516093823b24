/*
 * A module view that can also show one file or an empty state and hide loading, each on the main
 * thread.
 */
package com.calrizo.calrizo.base;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;

import com.calrizo.calrizo.data.realmmodels.FileModel;

public interface FileView extends ModuleView {
  @MainThread
  void showFile(@NonNull FileModel item);
  @MainThread
  void showEmpty();
  @MainThread
  void hideLoading();
}
