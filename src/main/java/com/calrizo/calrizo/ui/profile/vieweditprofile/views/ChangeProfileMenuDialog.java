/*
 * A bottom sheet that offers the camera or the gallery as an image source. In onAttach the host
 * becomes the SelectionListener if it implements that interface; otherwise the NO_OP default
 * stays. Each choice dismisses the sheet and then reports a CheckItem together with the id of the
 * sheet's root view. The title depends on the tag the sheet was shown with, and the icons on both
 * options are tinted with the theme's primary color.
 */
package com.calrizo.calrizo.ui.profile.vieweditprofile.views;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.binding.ImagePickerBinding;
import com.calrizo.calrizo.ui.common.views.BaseBottomSheetFragment;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.raumgestalter.R;

public class ChangeProfileMenuDialog extends BaseBottomSheetFragment {

    ImagePickerBinding binding;
    /**
     * Starts as NO_OP and returns to it on detach, so listener is never null.
     */
    private SelectionListener listener = SelectionListener.NO_OP;

    /**
     * The sheet is dismissed before the listener is notified. parent is the root view captured in
     * onViewCreated, and its id is passed as the second argument. The camera item carries id 102.
     */
    private void onCameraClicked(View parent, View view) {
        CheckItem item = new CheckItem(102, "Camera");
        dismiss();
        listener.onSectionSelected(item, parent.getId());
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_change_profile_menu;
    }


    /**
     * Follows the same order as onCameraClicked, but reports the gallery item with id 101.
     */
    private void onGalleryClicked(View parent, View view) {
        CheckItem item = new CheckItem(101, "Gallery");
        dismiss();
        listener.onSectionSelected(item, parent.getId());
    }

    public static ChangeProfileMenuDialog newInstance() {
        return new ChangeProfileMenuDialog();
    }

    /**
     * getCompoundDrawablesRelative returns start, top, end and bottom slots, and empty slots are
     * null and skipped. SRC_IN keeps each drawable's shape but replaces its color with the primary
     * color.
     */
    private void tintDrawables(TextView v) {
        final Drawable[] drawables = v.getCompoundDrawablesRelative();
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                drawable.setColorFilter(new PorterDuffColorFilter(ThemeHelper.getPrimaryColor(getContext()), PorterDuff.Mode.SRC_IN));
            }
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof SelectionListener) {
            listener = (SelectionListener) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Resetting to NO_OP means a click that arrives after detach reaches the no-op listener
        // and not the activity that has gone away.
        listener = SelectionListener.NO_OP;
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The binding is attached to the view that is already inflated, not inflated again, so the
        // layout from getLayoutId must contain the ImagePickerBinding views.
        binding = ImagePickerBinding.bind(requireView());

        // Only the exact tag GroupImageMenuView selects the group title; a null tag or any other
        // tag gives the generic title.
        binding.title.setText(getTag() != null && getTag().equals("GroupImageMenuView") ? R.string.choose_group_image : R.string.choose_image);
        tintDrawables(binding.tvCamera);
        tintDrawables(binding.tvGallery);
        binding.chooseFromCamera.setOnClickListener((v) -> {
            onCameraClicked(view, v);
        });

        binding.chooseFromGallery.setOnClickListener((v) -> {
            onGalleryClicked(view, v);
        });
    }
}
