package com.pspdfkit.ui.dialog;

import androidx.annotation.NonNull;

/**
 * Interface for plugging custom print dialogs without changing a lot of the print logic.
 */
public interface PrintDialogProvider {

    /**
     * Get a custom print dialog.
     * @return A print dialog base.
     */
    @NonNull
    PrintDialogBase get();
}
