/*
 * View contract for showing an item built from an error message, hiding it, and showing a progress
 * percent.
 */
package com.calrizo.calrizo.base;

import androidx.annotation.NonNull;

import com.calrizo.calrizo.domain.ErrorMessage;

public interface ItemView {
  void showItem(@NonNull ErrorMessage errorMessage);
  void hideItem();
  void showProgress(int progressPercent);
}
