/*
 * Renders a "complete section" button that switches between an incomplete and a completed look.
 * The owner calls setSectionState, which either hides the view or shows it with text and icon
 * chosen by the completion flag. It attaches a click handler only while the section is incomplete.
 * The binding is assigned in initView, so setSectionState cannot run before initView has.
 */
package com.calrizo.calrizo.ui.module.content.contentplaceholder.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.ViewSectionButtonBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.raumgestalter.R;

public class CompleteSectionView extends BaseRelativeLayout {
    /**
     * Null until initView inflates the layout into this view.
     */
    ViewSectionButtonBinding binding;

    public CompleteSectionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_section_button;
    }

    @Override
    protected void initView() {
        binding = ViewSectionButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    private void showIncomplete() {
        binding.completedText.setText(getContext().getString(R.string.complete_section));
        binding.sectionCompleteIcon.setImageDrawable(getDrawableRes(R.drawable.ic_complete_off));
    }

    private void showCompleted() {
        binding.completedText.setText(getContext().getString(R.string.completed));
        binding.sectionCompleteIcon.setImageDrawable(getDrawableRes(R.drawable.ic_complete_on));
    }

    public void setSectionState(boolean shouldBeShown, boolean isCompleted, CompleteListener listener) {
        if (shouldBeShown) {
            setVisibility(VISIBLE);
            if (isCompleted) {
                showCompleted();
            } else {
                showIncomplete();
            }

            // A completed section gets no click handler, so a finished button cannot be tapped
            // back. A tap on an incomplete one reports false to the listener.
            setOnClickListener(!isCompleted ?
                               v -> listener.onCompletedChanged(false) :
                               null);
        } else {
            // Hiding also clears the click handler, so a gone view keeps no listener from an
            // earlier state.
            setVisibility(GONE);
            setOnClickListener(null);
        }
    }

    public interface CompleteListener {

        void onCompletedChanged(boolean checked);
    }
}
