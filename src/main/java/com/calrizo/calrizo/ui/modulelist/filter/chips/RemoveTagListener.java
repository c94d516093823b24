/*
 * Callback that tells its owner which selected tag chip the user removed.
 */
package com.calrizo.calrizo.ui.modulelist.filter.chips;

import androidx.annotation.NonNull;

public interface RemoveTagListener {

	void onTagRemoved(@NonNull SelectedTag tag);

}
