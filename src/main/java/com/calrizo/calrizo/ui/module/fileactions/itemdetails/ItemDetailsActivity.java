/*
 * Shows the details of one stored file, picked by an id that the launching intent carries under
 * "arg_file_id". initComponent builds the item details graph with a module bound to this activity
 * and injects the presenter. setModules then hands that presenter to the base activity as a
 * Cancellable. onCreate sets up the toolbar and binds the details view to the presenter's file and
 * editable flag. Both setupToolbar and getAnalyticsId dereference the presenter, so they need
 * injection to have run first.
 */
package com.calrizo.calrizo.ui.module.fileactions.itemdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ItemDetailsBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.raumgestalter.R;

import java.util.List;

/**
 * The activity that displays the details of a file
 */

public class ItemDetailsActivity extends BaseActivity implements ItemDetailsScreen {

    /**
     * Package-private so ItemDetailsActivityInjector, in the same package, can assign it.
     */
    ItemDetailsPresenter presenter;

    ItemDetailsBinding binding;

    /**
     * ItemDetailsModule.loadFile reads the id back under the same key, so changing the key means
     * changing both.
     */
    public static Intent createIntent(Context from, FileModel file) {
        Intent intent = new Intent(from, ItemDetailsActivity.class);
        Bundle args = new Bundle();
        args.putString("arg_file_id", file.getId());
        intent.putExtras(args);
        return intent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_item_details;
    }

    @Override
    protected void initContentView() {
        binding = ItemDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getAnalyticsId() {
        return presenter.getFile().getParamId();
    }

    @Override
    public void applyTheme() {
        // The tablet flag from resources selects which activity theme ThemeHelper returns.
        boolean tablet = getResources().getBoolean(R.bool.isTablet);

        setTheme(ThemeHelper.getActivityTheme(this, tablet));
    }

    @Override
    protected void initComponent(AppComponent component) {
        component.createItemDetailsPresenter(
                new ItemDetailsModule(this))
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
            ab.setTitle(getString(R.string.item_details));
            ab.setDisplayHomeAsUpEnabled(true);

            // On tablets the up button shows a close icon instead of the default arrow.
            if (getResources().getBoolean(R.bool.isTablet)) {
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_close_circle);
                drawable.setColorFilter(ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
                ab.setHomeAsUpIndicator(R.drawable.ic_close_circle);
            }
        }


        binding.detailsView.bind(presenter.getFile(), presenter.isEditable());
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
}
