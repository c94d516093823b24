/*
 * Row view showing a menu item's title and an optional tinted icon; the binding exists only after
 * onFinishInflate, so setItem must follow inflation from XML.
 */
package com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.IconTitleItemBinding;
import com.calrizo.calrizo.theme.ThemeHelper;

public class IconTitleView extends RelativeLayout {
    IconTitleItemBinding binding;

    public IconTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = IconTitleItemBinding.bind(this);
    }

    public void setItem(MenuItem2 item) {
        binding.itemTitle.setText(getContext().getString(item.getTitleRes()));
        // A negative icon resource, such as the -1 used by group member actions, hides the icon so
        // the row shows the title alone.
        if (item.getIconRes() < 0) {
            binding.itemIcon.setVisibility(GONE);
        } else {
            binding.itemIcon.setImageResource(item.getIconRes());
            binding.itemIcon.setColorFilter(ThemeHelper.getPrimaryColor(getContext()));
        }
    }
}
