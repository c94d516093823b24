// Stand-in for the PSPDFKit SDK (commercial, not served): the controller of annotation editing
// that the annotation editing toolbar is attached to.
package com.pspdfkit.ui.editing.controller;

import androidx.annotation.Nullable;

import com.pspdfkit.annotations.Annotation;
import com.pspdfkit.annotations.AnnotationManager;
import com.pspdfkit.annotations.NoteAnnotation;
import com.pspdfkit.configuration.PdfConfiguration;
import com.pspdfkit.ui.PdfFragment;

public interface EditingMode {
    AnnotationManager getAnnotationManager();

    PdfFragment getFragment();

    PdfConfiguration getConfiguration();

    @Nullable
    Annotation getCurrentlySelectedAnnotation();

    void exitActiveMode();

    void deleteCurrentlySelectedAnnotation();

    void enterAudioPlaybackMode();

    void enterAudioRecordingMode();

    void showAnnotationEditor(NoteAnnotation annotation);

    void showAnnotationEditor(Annotation annotation);

    void toggleAnnotationInspector();

    boolean shouldDisplayPicker();

    boolean shouldDisplayPlayAudioButton();

    boolean shouldDisplayRecordAudioButton();
}
