/*
 * Shows the version history screen for one stored file, picked by an id that the launching intent
 * carries under "arg_file_id". initComponent builds the graph with a module bound to this activity
 * and injects the presenter. setModules then registers that presenter with the base activity as a
 * Cancellable. onCreate sets up the toolbar and wires the version button, which opens a file
 * preview of the presenter's file. getAnalyticsId and the preview dereference the injected
 * presenter, so they need injection to have run first.
 */
package com.calrizo.calrizo.ui.module.fileactions.versionhistory;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.calrizo.calrizo.binding.ActivityVersionHistoryBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.filepreview.FilePreviewActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;

/**
 * Activity that shows version history of a file
 */

public class VersionHistoryActivity extends BaseActivity implements VersionHistoryView {

    /**
     * Package-private so VersionHistoryActivityInjector, in the same package, can assign it.
     */
    VersionHistoryPresenter presenter;

    ActivityVersionHistoryBinding binding;

    /**
     * VersionHistoryModule.loadFile reads the id back under the same key.
     */
    public static Intent createIntent(Context from, FileModel file) {
        Intent intent = new Intent(from, VersionHistoryActivity.class);
        Bundle args = new Bundle();
        args.putString("arg_file_id", file.getId());
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_version_history;
    }

    @Override
    protected void initContentView() {
        binding = ActivityVersionHistoryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getAnalyticsId() {
        // Analytics uses the param id of the file being shown.
        return presenter.getFile().getParamId();
    }

    @Override
    protected void initComponent(AppComponent component) {
        component.createVersionHistoryPresenter(new VersionHistoryModule(this))
                .inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupToolbar();
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar.toolbar);
        ActionBar ab = getSupportActionBar();
        if (ab != null) {
            ab.setTitle(getString(R.string.version_history));
            ab.setDisplayHomeAsUpEnabled(true);
        }


        // Wiring the click here means the button works once onCreate has finished.
        binding.goToVersionFile.setOnClickListener(this::onPreviewClicked);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Consumes the up button by going back, instead of relying on parent navigation.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }


    // region Events
    private void onPreviewClicked(View v) {
        openPreview();
    }
    // endregion


    // region Helpers
    public void openPreview() {
        // The preview opens for the same file this screen was started with, not for a specific
        // version.
        Intent intent = FilePreviewActivity.getStartIntent(this, presenter.getFile());
        startActivity(intent);
    }
    // endregion
}
