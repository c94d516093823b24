package com.pspdfkit.ui.documentinfo;

/**
 * Holds the state of the document meta data.
 */
public interface DocumentInfoState {

    /**
     * Checks whether the document metadata is considered read-only.
     *
     * @return {@code true} if member properties are considered immutable.
     */
    boolean isReadOnly();

    /**
     * Checks whether we have unsaved changes.
     *
     * @return {@code true} if the document metadata has unsaved changes.
     */
    boolean hasUnsavedChanges();

}
