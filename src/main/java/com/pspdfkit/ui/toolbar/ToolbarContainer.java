/*
 * Hosts a submenu ToolbarMenu and lays it out inside a scroll view whose axis follows the parent
 * toolbar's position. The position is read from the parent AbstractToolbar's layout params. TOP
 * uses a HorizontalScrollView, and every other position uses a vertical ScrollView. onMeasure
 * creates the needed scroll view lazily, moves menuBar out of the other one when the position
 * changes and sizes itself to the scroll view. The background is a GradientDrawable that is
 * rebuilt whenever the colour, the layout or the chosen scroll view changes, so that only the
 * corners facing away from the toolbar are rounded.
 */
package com.pspdfkit.ui.toolbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.core.view.ViewCompat;

import com.pspdfkit.internal.ContextUtils;

import io.reactivex.Completable;

import java.util.List;

/**
 * {@link ViewGroup} that holds a submenu {@link ToolbarMenu} for the {@link AbstractToolbar} class.
 * Its content scrolls horizontally in the {@link ToolbarCoordinatorLayout.LayoutParams.Position#TOP} position
 * and vertically in the other positions.
 */
public class ToolbarContainer extends ViewGroup {

    /**
     * The single ToolbarMenu moved between the two scroll views; a view can have only one parent,
     * so it is always detached before being added again.
     */
    @NonNull private final ToolbarMenu menuBar;
    /**
     * Fading-edge length for both scroll views: 48 dp converted once to pixels for the current
     * display.
     */
    private final int fadingEdgeLength;

    /**
     * Kept so updateBackground can rebuild the drawable with the colour last passed to
     * setBackgroundColor.
     */
    private @ColorInt int backgroundColor;

    /**
     * Both scroll views are created lazily in onMeasure the first time their orientation is
     * needed, and then reused.
     */
    private HorizontalScrollView horizontalScrollView;
    private ScrollView verticalScrollView;

    public ToolbarContainer(@NonNull Context context) {
        this(context, null);
    }

    public ToolbarContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ToolbarContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The same attrs and style are passed to the menu, which is marked as a submenu.
        menuBar = new ToolbarMenu(context, attrs, defStyleAttr);
        menuBar.setIsSubmenu(true);
        fadingEdgeLength = ContextUtils.dpToPx(getContext(), 48);
    }

    /**
     * Corner radii follow GradientDrawable's order (top-left, top-right, bottom-right,
     * bottom-left, each as an x and y pair, in pixels). TOP rounds the bottom corners, LEFT rounds
     * the right corners, and any other position rounds the left corners.
     */
    private void updateBackground() {
        ToolbarCoordinatorLayout.LayoutParams.Position position = getPosition();

        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setCornerRadii(position == ToolbarCoordinatorLayout.LayoutParams.Position.TOP ? new float[] {0, 0, 0, 0, 8, 8, 8, 8}
                : position == ToolbarCoordinatorLayout.LayoutParams.Position.LEFT ? new float[] {0, 0, 8, 8, 8, 8, 0, 0}
                        : new float[] {8, 8, 0, 0, 0, 0, 8, 8});
        background.setColor(backgroundColor);
        // Replaces any previous background with the rebuilt rounded drawable.
        ViewCompat.setBackground(this, background);
    }

    /**
     * Show and hide are delegated to the menu, and its Completable is returned unchanged.
     */
    @NonNull
    public Completable showMenu(boolean animated) {
        return menuBar.showMenu(animated);
    }

    @NonNull
    public Completable hideMenu(boolean animated) {
        return menuBar.hideMenu(animated);
    }

    @NonNull
    public ToolbarMenu getMenuBar() {
        return menuBar;
    }

    /**
     * Returns the position of the parent {@link AbstractToolbar}, read from its layout params. Falls back to
     * {@link ToolbarCoordinatorLayout.LayoutParams.Position#TOP}.
     *
     * @return The position used for laying out the menu.
     */
    @NonNull
    ToolbarCoordinatorLayout.LayoutParams.Position getPosition() {
        // TOP is returned when the parent is not an AbstractToolbar or has no layout params yet,
        // so a detached container measures horizontally.
        ToolbarCoordinatorLayout.LayoutParams.Position position = ToolbarCoordinatorLayout.LayoutParams.Position.TOP;
        if (getParent() instanceof AbstractToolbar) {
            // The parent's layout params are cast, so they must be
            // ToolbarCoordinatorLayout.LayoutParams.
            ToolbarCoordinatorLayout.LayoutParams params = (ToolbarCoordinatorLayout.LayoutParams) ((AbstractToolbar) getParent()).getLayoutParams();
            if (params != null) {
                // A non-null overridePosition takes precedence over defaultPosition.
                position = params.overridePosition != null ? params.overridePosition : params.defaultPosition;
            }
        }
        return position;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The background is rebuilt on size or position changes, since the corner radii depend on
        // the position.
        if (changed) {
            updateBackground();
        }
        // Only the scroll view for the current orientation is laid out, at the origin with its
        // measured size; the other one has already been removed in onMeasure.
        if (getPosition() == ToolbarCoordinatorLayout.LayoutParams.Position.TOP) {
            if (horizontalScrollView != null) {
                horizontalScrollView.layout(0, 0, horizontalScrollView.getMeasuredWidth(), horizontalScrollView.getMeasuredHeight());
            }
        } else {
            if (verticalScrollView != null) {
                verticalScrollView.layout(0, 0, verticalScrollView.getMeasuredWidth(), verticalScrollView.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The position is re-read on every measure, so moving the toolbar switches the scroll view
        // on the next layout pass.
        if (getPosition() == ToolbarCoordinatorLayout.LayoutParams.Position.TOP) {
            if (horizontalScrollView == null) {
                // We add here a horizontal scroll view for when the menu overflows
                // This is used in the top position, where the buttons are laid out horizontally
                horizontalScrollView = new HorizontalScrollView(getContext());
                horizontalScrollView.setHorizontalScrollBarEnabled(false);
                horizontalScrollView.setHorizontalFadingEdgeEnabled(true);
                horizontalScrollView.setFadingEdgeLength(fadingEdgeLength);

                updateBackground();
            }
            // menuBar is released from the vertical scroll view before the horizontal one adds it;
            // otherwise it would still have a parent when addView is called.
            if (verticalScrollView != null && verticalScrollView.getParent() == this) {
                removeView(verticalScrollView);
                verticalScrollView.removeAllViews();
            }
            // A parentless horizontal scroll view means it is new or was just removed, so menuBar
            // is put into it and it is attached to this container.
            if (horizontalScrollView.getParent() == null) {
                horizontalScrollView.addView(menuBar);
                addView(horizontalScrollView);
            }

            int measureMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSize = MeasureSpec.getSize(widthMeasureSpec);
            // Under AT_MOST, when the menu's children need more than the offered width, the width
            // is narrowed to menuBar.getVisibleSize of that width. For example, 500 px of items in
            // 300 px available measures with the value returned for 300; otherwise the offered
            // size is passed through.
            int adjustedWidth = measureMode == MeasureSpec.AT_MOST && menuBar.getTotalChildrenSize() > widthSize ? menuBar.getVisibleSize(widthSize) : widthSize;
            // The original measure mode is kept; only the width value changes.
            horizontalScrollView.measure(MeasureSpec.makeMeasureSpec(adjustedWidth, measureMode), heightMeasureSpec);

            // The container takes exactly the scroll view's measured size.
            setMeasuredDimension(horizontalScrollView.getMeasuredWidth(), horizontalScrollView.getMeasuredHeight());
        } else {
            if (verticalScrollView == null) {
                // We add here a vertical scroll view for when the menu overflows
                // This is used in the other positions, where the buttons are laid out vertically
                verticalScrollView = new ScrollView(getContext());
                verticalScrollView.setVerticalScrollBarEnabled(false);
                verticalScrollView.setVerticalFadingEdgeEnabled(true);
                verticalScrollView.setFadingEdgeLength(fadingEdgeLength);

                updateBackground();
            }
            // This mirrors the TOP branch: the horizontal scroll view gives up menuBar before the
            // vertical one takes it.
            if (horizontalScrollView != null && horizontalScrollView.getParent() == this) {
                removeView(horizontalScrollView);
                horizontalScrollView.removeAllViews();
            }
            if (verticalScrollView.getParent() == null) {
                verticalScrollView.addView(menuBar);
                addView(verticalScrollView);
            }

            int measureMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSize = MeasureSpec.getSize(heightMeasureSpec);
            // The same capping as the horizontal case, applied along the height.
            int adjustedHeight = measureMode == MeasureSpec.AT_MOST && menuBar.getTotalChildrenSize() > heightSize ? menuBar.getVisibleSize(heightSize) : heightSize;
            verticalScrollView.measure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(adjustedHeight, measureMode));

            setMeasuredDimension(verticalScrollView.getMeasuredWidth(), verticalScrollView.getMeasuredHeight());
        }
    }

    @Override
    public void removeAllViews() {
        // The scroll views are detached first; menuBar is still inside one of them, so it is
        // removed from that parent below.
        super.removeAllViews();
        // The detached scroll view must let go of menuBar so it can be added again on measure.
        if (menuBar.getParent() instanceof ViewGroup) {
            ((ViewGroup) menuBar.getParent()).removeView(menuBar);
        }
        // menuBar itself is also emptied of its children.
        menuBar.removeAllViews();
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        this.backgroundColor = color;
        menuBar.setBackgroundColor(color);

        updateBackground();
    }

    /**
     * Items are handed straight to the inner menu; the scroll view around it follows on the next
     * measure.
     */
    public void setMenuItems(@Nullable List<ToolbarMenuItem> menuItems) {
        menuBar.setMenuItems(menuItems);
    }
}
