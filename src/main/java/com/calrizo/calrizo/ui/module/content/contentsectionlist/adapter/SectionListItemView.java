/*
 * Shows a section row with a number, a name and a status circle. The binding is created in
 * onFinishInflate, so the view must come from XML inflation before bind or setStatus is called.
 * bind writes the text. setStatus chooses colours and the circle drawable from two flags, using
 * the same mapping as SectionsBarView.setSelectedState.
 */
package com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.SectionListItemBinding;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class SectionListItemView extends RelativeLayout {
    SectionListItemBinding binding;

    public SectionListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    private int resolveColor(int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    private Drawable resolveDrawable(int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    /**
     * When the first flag is true the title is greyed. Completed then shows a white number on the
     * light primary circle, and not completed a grey number on the grey empty circle.
     */
    public void setStatus(boolean selected, boolean completed) {
        if (selected) {
            binding.sectionTitle.setTextColor(resolveColor(R.color.gray_disabled));
            // Both inner branches replace this drawable, so only the completed flag decides the
            // final circle.
            binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle_light_primary));

            if (completed) {
                binding.sectionNumber.setTextColor(resolveColor(R.color.white));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle_light_primary));
            } else {
                binding.sectionNumber.setTextColor(resolveColor(R.color.gray_disabled));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle_grey_empty));
            }
        } else {
            // Unselected rows use dark title text. Completed shows a white number on the filled
            // circle, otherwise a dark number on a transparent bordered circle.
            binding.sectionTitle.setTextColor(resolveColor(R.color.text_color_dark));
            if (completed) {
                binding.sectionNumber.setTextColor(resolveColor(R.color.white));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_circle));
            } else {
                binding.sectionNumber.setTextColor(resolveColor(R.color.text_color_dark));
                binding.sectionCircleView.setImageDrawable(resolveDrawable(R.drawable.background_border_circle_transparent));
            }
        }
    }

    public void bind(SectionInfoDb sectionInfoDb, int position) {
        // The number is shown exactly as passed, so callers decide whether it is zero- or
        // one-based.
        binding.sectionNumber.setText(String.format(Locale.getDefault(), "%d", position));
        binding.sectionTitle.setText(sectionInfoDb.getName());
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binds to this view's own children, so the layout root must be this class.
        binding = SectionListItemBinding.bind(this);
    }
}
