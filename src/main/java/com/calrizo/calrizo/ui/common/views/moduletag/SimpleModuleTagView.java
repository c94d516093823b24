/*
 * Simpler module tag made of a name label and a color swatch; setTag fills them after initView has
 * inflated the layout into this view.
 */
package com.calrizo.calrizo.ui.common.views.moduletag;

import android.content.Context;
import android.view.LayoutInflater;

import com.calrizo.calrizo.binding.ModuleTagItemBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.raumgestalter.R;

public class SimpleModuleTagView extends BaseRelativeLayout {

    ModuleTagItemBinding binding;

    public SimpleModuleTagView(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_module_tag_new;
    }

    @Override
    protected void initView() {
        binding = ModuleTagItemBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void setTag(String tag, int color) {
        binding.tagName.setText(tag);
        // The color is an ARGB int, not a resource id.
        binding.tagColor.setBackgroundColor(color);
    }
}
