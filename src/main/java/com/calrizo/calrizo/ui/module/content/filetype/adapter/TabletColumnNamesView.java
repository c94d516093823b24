/*
 * Header row of column titles for the file list. It inflates its own binding in initView.
 * setHeaders shows or hides the edited-by column and uses the same 7.5 and 5 name-column weights
 * as the file rows, so headers line up with ContentFileItemView.
 */
package com.calrizo.calrizo.ui.module.content.filetype.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.calrizo.calrizo.binding.FileTabletColumnBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.raumgestalter.R;

public class TabletColumnNamesView extends BaseRelativeLayout {

    FileTabletColumnBinding binding;

    private LinearLayout.LayoutParams createLayoutParams(float weight) {
        return new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, weight);
    }

    public TabletColumnNamesView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        binding = FileTabletColumnBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    /**
     * When isPhone is false, the edited-by header is hidden and the name column takes weight 7.5.
     * When it is true, the header is shown and the name column takes 5.
     */
    public void setHeaders(boolean isPhone) {
        if (!isPhone) {
            binding.columnEditedBy.setVisibility(View.GONE);
            binding.columnFileName.setLayoutParams(createLayoutParams(7.5f));
        }
        else {
            binding.columnEditedBy.setVisibility(View.VISIBLE);
            binding.columnFileName.setLayoutParams(createLayoutParams(5f));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_file_tablet_column_tablet;
    }
}
