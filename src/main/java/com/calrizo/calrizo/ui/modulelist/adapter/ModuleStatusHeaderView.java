/*
 * Group header for the module list: shows a status label with its module count and an expand
 * arrow, and is filled by the adapter's StatusHeaderViewHolder.
 */
package com.calrizo.calrizo.ui.modulelist.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.calrizo.calrizo.binding.ModuleStatusHeaderViewBinding;
import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.ui.modulelist.adapter.group.ModuleDbAdapter;
import com.calrizo.raumgestalter.R;

import java.util.Locale;

public class ModuleStatusHeaderView extends ConstraintLayout {

    ModuleStatusHeaderViewBinding binding;

    public ModuleStatusHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Set once inflation finishes and relied on by bind, so the header must come from the
        // item_module_status_header layout that the adapter inflates.
        binding = ModuleStatusHeaderViewBinding.bind(this);
    }

    /**
     * Fills the status label and a count taken from item.getItems().size(). The arrow is at 0° when
     * expanded and at 180° when collapsed.
     */
    public void bind(ModuleDbAdapter item, boolean expanded) {
        // The group title is a status key, turned into a label resource by
        // ModuleDb.getStatusString before it is placed in the filter_placeholder_modules template.
        String headerString = String.format(
                Locale.getDefault(),
                getContext().getString(R.string.filter_placeholder_modules),
                getContext().getString(ModuleDb.getStatusString(item.getTitle())),
                item.getItems().size());

        binding.statusText.setText(headerString);
        binding.arrowExpand.setRotation(expanded? 0 : 180);
    }
}
