/*
 * A scrolling settings screen whose rows are reached through a view binding created in
 * initScrollView. The auto-sync row flips its own switch. The PDF auto-save, language and sign-out
 * rows, and changes to the switch's checked state, are passed to listeners that the owner sets.
 */
package com.calrizo.calrizo.ui.profile.settings.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.StringRes;

import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.binding.SettingsViewBinding;
import com.calrizo.raumgestalter.R;

public class SettingsView extends BaseScrollView {
    SettingsViewBinding binding;

    public SettingsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_settings;
    }

    /**
     * Clicking anywhere on the auto-sync row calls toggle, which goes through setChecked, so a
     * listener set with setAutoSyncListener fires as if the switch itself had been tapped.
     */
    private void toggleAutoSync(View view) {
        binding.autoSyncSwitch.toggle();
    }

    @Override
    protected void initScrollView(Context appContext) {
        super.initScrollView(appContext);

        // The binding is inflated and attached to this view after super runs. It is null until
        // then, so every setter below works only after this call.
        binding = SettingsViewBinding.inflate(LayoutInflater.from(getContext()), this, true);

        binding.autoSyncDataButton.setOnClickListener(this::toggleAutoSync);
    }

    public void setAutoSavePdfListener(OnClickListener v) {
        binding.autoSavePdfButton.setOnClickListener(v);
    }

    public void setAutoSavePdfValue(@StringRes int id) {
        binding.autoSaveValue.setText(getContext().getString(id));
    }

    /**
     * setChecked fires any listener already set through setAutoSyncListener when the state
     * changes, so set the initial value before attaching that listener if it should not be
     * reported.
     */
    public void setAutoSyncEnabled(boolean enabled) {
        binding.autoSyncSwitch.setChecked(enabled);
    }

    public void setAutoSyncListener(CompoundButton.OnCheckedChangeListener listener) {
        binding.autoSyncSwitch.setOnCheckedChangeListener(listener);
    }

    public void setGoToLanguageListener(OnClickListener v) {
        binding.goToLanguage.setOnClickListener(v);
    }

    /**
     * The sign-out listener is attached to the rememberMeButton view.
     */
    public void setSignOutListener(OnClickListener v) {
        binding.rememberMeButton.setOnClickListener(v);
    }
}
