/*
 * Bottom toolbar for edit mode. It inflates its layout in initView, tints each button's icons with
 * the theme's primary colour, and forwards taps to a ToolbarListener. The listener starts as
 * NO_OP, and resetListener puts it back, so taps before setListener or after a reset do nothing.
 * setActionVisibility shows or hides the buttons based on three flags.
 */
package com.calrizo.calrizo.ui.module.toolbar;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.calrizo.calrizo.binding.ToolbarEditModeBottomBinding;
import com.calrizo.calrizo.base.BaseRelativeLayout;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

public class EditModeBottomToolbar extends BaseRelativeLayout {

    ToolbarEditModeBottomBinding binding;
    /**
     * Starts as NO_OP, so a tap before setListener calls an empty method instead of dereferencing
     * null.
     */
    private ToolbarListener listener = ToolbarListener.NO_OP;

    public EditModeBottomToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onAddClick(View v) {
        listener.onAddClicked();
    }

    private void onRemoveClick(View v) {
        listener.onRemoveClicked();
    }

    private void onEditClick(View v) {
        listener.onEditClicked();
    }

    private void onMoveClick(View v) {
        listener.onMoveClicked();
    }

    private void onShareClick(View v) {
        listener.onShareClicked();
    }

    private void setTextViewDrawableColor(TextView textView) {
        for (Drawable drawable : textView.getCompoundDrawables()) {
            if (drawable != null) {
                // SRC_IN keeps each icon's shape and replaces its colour with the primary colour.
                // Null entries are sides with no drawable and are skipped.
                drawable.setColorFilter(new PorterDuffColorFilter(ThemeHelper.getPrimaryColor(getContext()), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.toolbar_edit_mode_bottom;
    }

    @Override
    protected void initView() {
        // Inflates with this view as the parent. onFinishInflate reads binding, so it depends on
        // this having run first.
        binding = ToolbarEditModeBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    public void resetListener () {
        listener = ToolbarListener.NO_OP;
    }

    /**
     * Example: contact true, share false, delete true shows details, rename and delete and hides
     * share. With contactVisible false, rename is always hidden and delete follows deleteVisible
     * alone.
     */
    public void setActionVisibility(boolean contactVisible, boolean shareVisible, boolean deleteVisible) {
        if (contactVisible) {
            binding.actionDetails.setVisibility(View.VISIBLE);
            if (shareVisible) {
                binding.actionShare.setVisibility(View.VISIBLE);
            } else {
                binding.actionShare.setVisibility(View.GONE);
            }
            if (deleteVisible) {
                binding.rename.setVisibility(View.VISIBLE);
                binding.delete.setVisibility(View.VISIBLE);
            } else {
                binding.rename.setVisibility(View.GONE);
                binding.delete.setVisibility(View.GONE);
            }
        } else {
            binding.actionDetails.setVisibility(View.GONE);
            if (shareVisible) {
                binding.actionShare.setVisibility(View.VISIBLE);
            } else {
                binding.actionShare.setVisibility(View.GONE);
            }
            binding.rename.setVisibility(View.GONE);
            if (deleteVisible) {
                binding.delete.setVisibility(View.VISIBLE);
            } else {
                binding.delete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setTextViewDrawableColor(binding.actionShare);
        setTextViewDrawableColor(binding.sync);
        setTextViewDrawableColor(binding.rename);
        setTextViewDrawableColor(binding.delete);
        setTextViewDrawableColor(binding.actionDetails);

        // Buttons map to callbacks as follows: sync to onAddClicked, rename to onRemoveClicked,
        // share to onEditClicked, details to onMoveClicked, and delete to onShareClicked. Changing
        // any pairing changes which callback the listener receives.
        binding.sync.setOnClickListener(this::onAddClick);
        binding.rename.setOnClickListener(this::onRemoveClick);
        binding.actionShare.setOnClickListener(this::onEditClick);
        binding.actionDetails.setOnClickListener(this::onMoveClick);
        binding.delete.setOnClickListener(this::onShareClick);
    }

    public void setListener(ToolbarListener listener) {
        this.listener = listener;
    }
}
