/*
 * Shows a section header bar with the section's title and its number inside a circle, styled by
 * selected and completed flags. The binding is inflated in initView. setTitleAndCount fills the
 * text, and setSelectedState sets the header and number colours and the circle drawable. The two
 * setters touch separate properties, so they can be called in either order.
 */
package com.calrizo.calrizo.ui.module.content.contentplaceholder.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ViewSectionsBarBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.calrizo.util.StringUtils;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class SectionsBarView extends BaseRelativeLayout {
    ViewSectionsBarBinding binding;

    public SectionsBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_sections_bar;
    }

    private int resolveColor(@ColorRes int res) {
        return ContextCompat.getColor(getContext(), res);
    }

    private Drawable resolveDrawable(@DrawableRes int res) {
        return ContextCompat.getDrawable(getContext(), res);
    }

    @Override
    protected void initView() {
        binding = ViewSectionsBarBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * Picks one of four looks. Selected and completed gives a grey header and a white number on
     * the light primary circle. Selected and not completed gives grey text on a grey empty circle.
     * Unselected and completed gives a dark header and a white number on the filled circle.
     * Unselected and not completed gives dark text on a transparent bordered circle.
     */
    public void setSelectedState(boolean selected, boolean completed) {
        if (selected) {
            binding.sectionHeader.setTextColor(resolveColor(R.color.gray_disabled));
            // Both inner branches overwrite this drawable, so the circle shown is always the one
            // the completed flag picks.
            binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle_light_primary));

            if (completed) {
                binding.sectionNumber.setTextColor(resolveColor(R.color.white));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle_light_primary));
            } else {
                binding.sectionNumber.setTextColor(resolveColor(R.color.gray_disabled));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle_grey_empty));
            }
        } else {
            binding.sectionHeader.setTextColor(resolveColor(R.color.text_color_dark));
            if (completed) {
                binding.sectionNumber.setTextColor(resolveColor(R.color.white));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle));
            } else {
                binding.sectionNumber.setTextColor(resolveColor(R.color.text_color_dark));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_border_circle_transparent));
            }
        }
    }

    public void setTitleAndCount(int count, String title) {
        // TextUtils.isEmpty is true for both null and "", so either falls back to the
        // not-available text from StringUtils.
        binding.sectionHeader.setText(TextUtils.isEmpty(title) ? StringUtils.getNotAvailableText(getContext()) : title);
        // Formats with the device locale, so count 3 shows "3", but some locales render it in
        // their own digits.
        binding.sectionNumber.setText(String.format(Locale.getDefault(), "%d", count));
    }
}
