/*
 * Row view for the module picker. Its view binding is created in onFinishInflate, so setItem works
 * only on an inflated instance. setItem shows the model's name and icon, with the icon tinted dark
 * gray.
 */
package com.calrizo.calrizo.ui.module.fileactions.importfile.moduleselect.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ModuleSelectItemBinding;
import com.calrizo.raumgestalter.R;

public class ModuleSelectItem extends RelativeLayout {

    ModuleSelectItemBinding binding;

    public ModuleSelectItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ModuleSelectItemBinding.bind(this);
    }

    public void setItem(ModuleSelectItemModel model) {
        // A null or empty name falls back to the not_available string.
        binding.moduleName.setText(
                TextUtils.isEmpty(model.getName()) ?
                        getContext().getString(R.string.not_available) :
                        model.getName()
        );
        binding.itemIcon.setColorFilter(ContextCompat.getColor(getContext(), R.color.dark_gray));
        binding.itemIcon.setImageDrawable(model.getIcon());
    }
}
