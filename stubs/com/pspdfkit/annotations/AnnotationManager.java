// Stand-in for the PSPDFKit SDK (commercial, not served): registry of annotation mode listeners
// that the SDK's toolbars attach to.
package com.pspdfkit.annotations;

import androidx.annotation.NonNull;

import com.pspdfkit.ui.editing.manager.EditingModeManager;
import com.pspdfkit.ui.modes.manager.listeners.AnnotationCreationModeChangeListener;
import com.pspdfkit.ui.modes.manager.listeners.AnnotationCreationModeSettingsChangeListener;

import java.util.List;

public interface AnnotationManager {
    interface AnnotationListener {
        void onAnnotationCreated(Annotation annotation);

        void onAnnotationUpdated(Annotation annotation);

        void onAnnotationRemoved(Annotation annotation);

        void onAnnotationZOrderChanged(int pageIndex, @NonNull List<Annotation> oldOrder, @NonNull List<Annotation> newOrder);
    }

    void addOnAnnotationUpdatedListener(AnnotationListener listener);

    void removeOnAnnotationUpdatedListener(AnnotationListener listener);

    void addOnAnnotationEditingModeChangeListener(EditingModeManager.OnEditingModeChangeListener listener);

    void removeOnAnnotationEditingModeChangeListener(EditingModeManager.OnEditingModeChangeListener listener);

    void addOnAnnotationCreationModeChangeListener(AnnotationCreationModeChangeListener listener);

    void removeOnAnnotationCreationModeChangeListener(AnnotationCreationModeChangeListener listener);

    void addOnAnnotationCreationModeSettingsChangeListener(AnnotationCreationModeSettingsChangeListener listener);

    void removeOnAnnotationCreationModeSettingsChangeListener(AnnotationCreationModeSettingsChangeListener listener);
}
