// Stand-in for the PSPDFKit SDK (commercial, not served): the layout that holds contextual
// toolbars, with their layout parameters and the lifecycle listener a PdfActivity passes on.
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import java.util.EnumSet;

public class ToolbarCoordinatorLayout extends FrameLayout {
    public interface OnContextualToolbarLifecycleListener {
        void onPrepareContextualToolbar(@NonNull AbstractToolbar<?> toolbar);

        void onDisplayContextualToolbar(@NonNull AbstractToolbar<?> toolbar);

        void onRemoveContextualToolbar(@NonNull AbstractToolbar<?> toolbar);
    }

    public static class LayoutParams extends FrameLayout.LayoutParams {
        public enum Position {
            TOP,
            LEFT,
            RIGHT
        }

        /**
         * These positions are only kept in the params in this stub, and the layout is a plain
         * FrameLayout that places every toolbar by FrameLayout rules. The SDK's layout docks a
         * contextual toolbar at the top, left or right edge based on these positions.
         */
        public Position defaultPosition;
        public Position overridePosition;
        public final EnumSet<Position> allowedPositions;

        public LayoutParams(Position defaultPosition, EnumSet<Position> allowedPositions) {
            super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            this.defaultPosition = defaultPosition;
            this.allowedPositions = allowedPositions;
        }
    }

    public ToolbarCoordinatorLayout(Context context) {
        super(context);
    }
}
