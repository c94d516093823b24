package com.pspdfkit.ui.toolbar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Listener for events of an {@link AbstractToolbar} in a {@link ToolbarCoordinatorLayout}.
 */
public interface ContextualToolbarListener {

    /**
     * Called when a {@link AbstractToolbar} has been attached.
     *
     * @param toolbar Toolbar that has been attached.
     */
    void onToolbarAttached(@NonNull AbstractToolbar toolbar);

    /**
     * Called when the toolbar has been detached.
     */
    void onToolbarDetached();

    /**
     * Called when the toolbar has been updated.
     */
    void onToolbarUpdated();

    /**
     * Called after the toolbar position has been changed from {@code oldPosition} to {@code newPosition}.
     *
     * @param toolbar The current toolbar used in the coordinator.
     * @param oldPosition The old position of the toolbar within the coordinator.
     * @param newPosition The new position of the toolbar within the coordinator.
     */
    void onContextualToolbarPositionChanged(@Nullable AbstractToolbar toolbar,
            @NonNull ToolbarCoordinatorLayout.LayoutParams.Position oldPosition,
            @NonNull ToolbarCoordinatorLayout.LayoutParams.Position newPosition);
}
