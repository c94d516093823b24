/*
 * Sets a SearchView's keyboard to no editor action and removes its width limit.
 */
package com.calrizo.calrizo.base;

import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.SearchView;

class SearchViewConfigurer {
  static void configure(SearchView searchView) {
    searchView.setImeOptions(EditorInfo.IME_ACTION_NONE);
    searchView.setMaxWidth(Integer.MAX_VALUE);
  }
}
