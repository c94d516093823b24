/*
 * Draws one row of the check-mark sheet: an optional numbered circle, a title, and a check mark
 * tinted in the theme's primary color. bind decides which parts show from the item and the
 * selected id. updateColors picks text colors and circle drawables from the disabled and completed
 * flags. The binding is created in onFinishInflate, so the row must come from a layout inflation
 * before bind or updateColors is called.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.calrizo.calrizo.binding.CheckMarkItemBinding;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class CheckMarkView extends RelativeLayout {

    CheckMarkItemBinding binding;

    public CheckMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        binding = CheckMarkItemBinding.bind(this);

        binding.checkmark.setColorFilter(
                ThemeHelper.getPrimaryColor(getContext()),
                PorterDuff.Mode.SRC_ATOP);
    }

    private int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(getContext(), colorId);
    }

    private Drawable getDrawable(@DrawableRes int drawableId) {
        return ContextCompat.getDrawable(getContext(), drawableId);
    }

    private void showDisabledToast(View view) {
        Toast.makeText(
                getContext(),
                getContext().getString(R.string.section_disabled),
                Toast.LENGTH_SHORT)
                .show();
    }

    /**
     * There are four cases. Disabled rows get a gray title and a primary-color overlay at alpha
     * 240 of 255 on the circle, which is filled when completed and a gray empty circle otherwise.
     * Enabled rows get a dark title with a filled circle and white number when completed, or a
     * transparent bordered circle with a dark number when not.
     */
    public void updateColors(boolean isDisabled, boolean isCompleted) {
        if (isDisabled) {
            binding.title.setTextColor(getColor(R.color.gray_disabled));
            binding.sectionCircle.setImageDrawable(getDrawable(R.drawable.background_circle_light_primary));
            if (isCompleted) {
                binding.sectionNumber.setTextColor(getColor(R.color.white));
                binding.sectionCircle.setImageDrawable(getDrawable(R.drawable.background_circle_light_primary));
                int color = ThemeHelper.getPrimaryColor(getContext());
                binding.sectionCircle.setColorFilter(ColorUtils.setAlphaComponent(color, 240), PorterDuff.Mode.SRC_ATOP);
            } else {
                binding.sectionNumber.setTextColor(getColor(R.color.gray_disabled));
                binding.sectionCircle.setImageDrawable(getDrawable(R.drawable.background_circle_grey_empty));
                int color = ThemeHelper.getPrimaryColor(getContext());
                binding.sectionCircle.setColorFilter(ColorUtils.setAlphaComponent(color, 240), PorterDuff.Mode.SRC_ATOP);
            }
        } else {
            binding.title.setTextColor(getColor(R.color.text_color_dark));
            if (isCompleted) {
                binding.sectionNumber.setTextColor(getColor(R.color.white));
                binding.sectionCircle.setImageDrawable(getDrawable(R.drawable.background_circle));
            } else {
                binding.sectionNumber.setTextColor(getColor(R.color.text_color_dark));
                binding.sectionCircle.setImageDrawable(getDrawable(R.drawable.background_border_circle_transparent));
            }
        }
    }

    public void bind(@NonNull CheckItem item, int selectedId) {
        if (item.isSelectable()) {
            binding.sectionNumberLayout.setVisibility(View.VISIBLE);
            // Shows the item's order formatted with the default locale, so order 3 gives "3".
            binding.sectionNumber.setText(
                    String.format(Locale.getDefault(),
                            "%d",
                            item.getOrder())
            );
            updateColors(item.isDisabled(), item.isCompleted());
        } else {
            // GONE removes the number area from the layout, so it takes no space.
            binding.sectionNumberLayout.setVisibility(View.GONE);
        }
        binding.title.setText(item.getTitle());
        if (item.getId() == selectedId) {
            binding.checkmark.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE hides the mark but keeps its space in the layout.
            binding.checkmark.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Replaces any earlier click listener, so a disabled row only shows the section-disabled
     * toast.
     */
    public void setDisabledClickListener() {
        this.setOnClickListener(this::showDisabledToast);
    }
}
