package com.pspdfkit.ui.dialog;

import androidx.annotation.NonNull;

/**
 * Interface for plugging custom sharing dialogs without changing a lot of the sharing logic.
 */
public interface SharingDialogProvider {

    /**
     * Get a custom sharing dialog base.
     * @return A sharing dialog base.
     */
    @NonNull
    SharingDialogBase get();
}
