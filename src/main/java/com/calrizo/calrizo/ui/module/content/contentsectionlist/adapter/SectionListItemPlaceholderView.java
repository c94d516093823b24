/*
 * Provides a list row that wraps a nested section item view. The binding is made in
 * onFinishInflate, so it exists only for instances inflated from XML. bind forwards the item and
 * its display number to the nested view and sets its status. Clicks are attached to the nested
 * view rather than to this row.
 */
package com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.calrizo.calrizo.binding.SectionListItemPlaceholderBinding;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;

public class SectionListItemPlaceholderView extends RelativeLayout {
    SectionListItemPlaceholderBinding binding;

    public SectionListItemPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Until this runs the binding is null, so bind or setOnClickListenerSection called earlier
        // would throw.
        binding = SectionListItemPlaceholderBinding.bind(this);
    }

    public void bind(SectionInfoDb sectionInfoDb, int position, boolean isSelected) {
        binding.contentSection.getRoot().bind(sectionInfoDb, position);
        // The first status flag is the negated accessibility, so an inaccessible section gets the
        // greyed look.
        binding.contentSection.getRoot().setStatus(!sectionInfoDb.isAccessibleByModule(), sectionInfoDb.isCompletedByModule());
    }

    public void setOnClickListenerSection(View.OnClickListener onClickListener) {
        binding.contentSection.getRoot().setOnClickListener(onClickListener);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
    }
}
