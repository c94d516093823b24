package com.pspdfkit.ui.documentinfo;

import androidx.annotation.NonNull;

import com.pspdfkit.document.DocumentInfo;

/**
 * Callback listener used for notifying about document info changes being successfully applied to the underlying PDF document.
 */
public interface DocumentInfoChangesSavedListener {
    /**
     * Called when changes to the document metadata have been successfully applied to the underlying document.
     *
     * @param documentInformationState the latest document metadata state.
     */
    void onDocumentInfoChangesSaved(@NonNull DocumentInfo documentInformationState);
}
