/*
 * Base for bottom-sheet dialogs that inflate a layout chosen by the subclass under the app's
 * default theme, open fully expanded and use a custom window animation. Subclasses only supply
 * getLayoutId, and the lifecycle runs onCreateView, then onViewCreated, then onStart.
 */
package com.calrizo.calrizo.ui.common.views;

import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

public abstract class BaseBottomSheetFragment extends BottomSheetDialogFragment {

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Cloning the inflater with a ContextThemeWrapper applies the theme returned by
        // ThemeHelper to the views inflated from the subclass layout.
        inflater = inflater.cloneInContext(new ContextThemeWrapper(getActivity(),
                ThemeHelper.getDefaultTheme(requireActivity())));
        // Inflate the layout for this fragment
        return inflater.inflate(getLayoutId(), container, false);
    }

    protected abstract int getLayoutId();

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // design_bottom_sheet is the Material container of the sheet. Setting its behavior to
            // expanded in onStart, once the dialog exists, skips the default collapsed peek
            // height.
            final View view = getDialog().findViewById(R.id.design_bottom_sheet);
            final BottomSheetBehavior behavior = BottomSheetBehavior.from((FrameLayout) view);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null) {
            if (getDialog().getWindow() != null) {
                getDialog().getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
            }
        }
    }
}
