/*
 * Shows a left and right arrow pair that steps through an ordered list of position values.
 * setPositions stores the list and the current value, and updateArrows enables each arrow only
 * when the current value has a neighbour on that side. A click moves currentPosition to the
 * neighbouring entry and passes it to the listener's onPrevious or onNext. Arrow clicks are wired
 * only in setListener, so until that call the arrows never respond.
 */
package com.calrizo.calrizo.ui.module.content.contentplaceholder.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ArrowsNavigationBinding;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.List;

public class NavigationArrowsView extends FrameLayout {
    ArrowsNavigationBinding binding;

    /**
     * Starts as NO_OP so the field holds a listener before setListener supplies one.
     */
    private OnArrowClickListener listener = OnArrowClickListener.NO_OP;

    /**
     * Holds position values, not indices. Lookups find currentPosition with indexOf, so it has to
     * be one of these values.
     */
    private List<Integer> positions = new ArrayList<>();

    private int currentPosition = 0;

    public NavigationArrowsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initBinding(context);
    }

    private void initBinding(Context context) {
        binding = ArrowsNavigationBinding.inflate(LayoutInflater.from(context), this, true);
    }

    private void onLeftArrowClick(View view) {
        listener.onPrevious(moveLeft());
    }

    private void onRightArrowClick(View view) {
        listener.onNext(moveRight());
    }

    /**
     * With positions [3, 7, 9] and current 7, indexOf gives 1, so left is index 0 (value 3) and
     * right is index 2 (value 9). If current is absent, indexOf is -1, giving -2 and 0.
     */
    private int getPositionLeft() {
        return positions.indexOf(currentPosition) - 1;
    }

    private int getPositionRight() {
        return positions.indexOf(currentPosition) + 1;
    }

    /**
     * Depends on the left arrow being disabled at index 0; at that point get would receive -1 and
     * throw IndexOutOfBoundsException.
     */
    private int moveLeft() {
        currentPosition = positions.get(getPositionLeft());
        updateArrows();
        return currentPosition;
    }

    private int moveRight() {
        currentPosition = positions.get(getPositionRight());
        updateArrows();
        return currentPosition;
    }

    /**
     * With positions [3, 7, 9] and current 9, the index is 2, so left is enabled and right is
     * disabled because 2 < 2 is false. An absent current gives -1, which disables left and enables
     * right.
     */
    public void updateArrows() {
        int index = positions.indexOf(currentPosition);
        setLeftArrowEnabled(index > 0);
        setRightArrowEnabled(index < positions.size() - 1);
    }

    /**
     * The list is stored as passed, not copied, so later changes by the caller affect navigation.
     * With zero or one entry there is nothing to step to, so the view is hidden.
     */
    public void setPositions(List<Integer> positions, int position) {
        this.positions = positions;
        this.currentPosition = position;

        updateArrows();

        if (positions.size() <= 1) {
            setVisibility(GONE);
        } else {
            setVisibility(VISIBLE);
        }
    }

    private Drawable getArrowDrawable(@DrawableRes int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }

    /**
     * Disabling also removes clickability and swaps to the inactive drawable, so look and
     * behaviour stay in step.
     */
    public void setLeftArrowEnabled(boolean leftArrowEnabled) {
        binding.leftArrow.setEnabled(leftArrowEnabled);
        binding.leftArrow.setClickable(leftArrowEnabled);
        binding.leftArrow.setImageDrawable(leftArrowEnabled ?
                                           getArrowDrawable(R.drawable.ic_swipe_left_active) :
                                           getArrowDrawable(R.drawable.ic_swipe_left_inactive));
    }

    /**
     * Each call replaces both arrows' click handlers. The handlers read the listener field at
     * click time.
     */
    public void setListener(OnArrowClickListener listener) {
        this.listener = listener;
        binding.leftArrow.setOnClickListener(this::onLeftArrowClick);
        binding.rightArrow.setOnClickListener(this::onRightArrowClick);
    }

    public void setRightArrowEnabled(boolean rightArrowEnabled) {
        binding.rightArrow.setEnabled(rightArrowEnabled);
        binding.rightArrow.setClickable(rightArrowEnabled);
        binding.rightArrow.setImageDrawable(rightArrowEnabled ?
                                            getArrowDrawable(R.drawable.ic_swipe_right_active) :
                                            getArrowDrawable(R.drawable.ic_swipe_right_inactive));
    }

    public interface OnArrowClickListener {

        void onNext(int newPosition);

        void onPrevious(int newPosition);

        OnArrowClickListener NO_OP = new OnArrowClickListener() {
            @Override
            public void onNext(int newPosition) {

            }

            @Override
            public void onPrevious(int newPosition) {

            }
        };
    }
}
