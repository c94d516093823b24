/*
 * Shows a module tag as a colored pill with white text and an optional remove icon. setTag styles
 * and fills the pill and hides the icon, so setRemoveTagListener must come after it for the icon
 * to show.
 */
package com.calrizo.calrizo.ui.common.views.moduletag;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ItemModuleTagBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.calrizo.util.DimenUtils;
import com.calrizo.raumgestalter.R;

public class ModuleTagView extends BaseRelativeLayout {

    ItemModuleTagBinding binding;

    public ModuleTagView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_module_tag;
    }

    @Override
    protected void initView() {
        binding = ItemModuleTagBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setTag(String tag, int color) {
        binding.tagName.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        binding.moduleTagLayout.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_module_tag));
        binding.removeTag.setVisibility(GONE);
        binding.tagName.setText(tag);
        Drawable bg = binding.moduleTagLayout.getBackground();
        // mutate gives this view its own copy of the drawable state, so tinting it does not
        // recolor other views that use the same resource.
        bg.mutate();
        bg.setTint(color);
        ((GradientDrawable) bg).setColor(color);
    }

    public void applyPadding() {
        // 20 dp vertical and 30 dp horizontal, converted to pixels and truncated by the int cast.
        int paddingVert = (int) DimenUtils.dpToPx(getContext(), 20.0F);
        int paddingHoriz = (int) DimenUtils.dpToPx(getContext(), 30.0F);
        binding.moduleTagLayout.setPadding(paddingHoriz, paddingVert, paddingHoriz, paddingVert);
    }

    public void setRemoveTagListener(View.OnClickListener listener) {
        // The listener goes on the whole root, so a tap anywhere on the tag triggers it.
        binding.getRoot().setOnClickListener(listener);
        binding.removeTag.setVisibility(VISIBLE);
    }
}
