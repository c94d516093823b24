package com.calrizo.calrizo.ui.module.fileactions.itemdetails.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.calrizo.calrizo.binding.ViewItemDetailsBinding;
import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.MimeTypeUtils;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.raumgestalter.R;

/**
 * The view that displays the details of the document
 */

public class ItemDetailsView extends BaseScrollView {

    ViewItemDetailsBinding binding;

    public ItemDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initScrollView(Context context) {
        super.initScrollView(context);

        // Passing true attaches the inflated rows directly under this scroll view.
        binding = ViewItemDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_item_details;
    }

    public void bind(FileModel file, boolean editable) {
        binding.fileItemName.setText(file.getName()==null ? getNA() :file.getName());
        // A folder always shows the folder type. For any other item, a null or empty name gives
        // the not-available text. Otherwise the type label comes from MimeTypeUtils as a string
        // resource looked up from the name, for example from the file's extension.
        binding.fileItemType.setText(!file.isFolder() ? (TextUtils.isEmpty(file.getName()) ? getNA() : getContext().getString(MimeTypeUtils.getFileTypeName(file.getName()))) : getContext().getText(R.string.type_folder));
        binding.fileItemSize.setText(file.getFileSizeInFormat(getContext()));
        binding.fileItemLocation.setText(file.getRelativeFilePathNoName());
        binding.fileItemCreated.setText(file.getCreatedAt() != null ? DateUtils.formatDateTime(getContext(), file.getCreatedAt()) : getNA());
        binding.fileItemLastModified.setText(file.getModifiedAt() != null ? DateUtils.formatDateTime(getContext(), file.getModifiedAt()) : getNA());
        // The version row is fixed to "1", whatever the file.
        binding.fileItemVersion.setText("1");

        int visibility = (editable) ? View.VISIBLE : View.GONE;
        int allowDistributionStringId = (file.isAllowDistribution()) ? R.string.distributable : R.string.non_distributable;
        binding.fileItemCopyright.setText(allowDistributionStringId);
        binding.fileItemCopyright.setVisibility(visibility);
        binding.fileItemCopyrightLabel.setVisibility(visibility);
    }


    // region Availability
    public String getNA() {
        return getContext().getString(R.string.not_available);
    }
    // endregion

}
