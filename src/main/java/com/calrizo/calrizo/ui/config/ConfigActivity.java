/*
 * Screen shown on the splash layout while ConfigPresenter works; it moves on when showConfigLoaded
 * is called. initComponent fills the presenter field, setModules adds it to the base activity's
 * list of Cancellables, and onCreate shows the loading state and starts the presenter.
 */
package com.calrizo.calrizo.ui.config;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;

/**
 * Loads the signed-in tenant's config and features (both sign-in paths open it), then opens the
 * dashboard with the extras this screen was started with.
 */
public class ConfigActivity extends BaseActivity implements ConfigView {

    ConfigPresenter presenter;

    public static Intent createIntent(final Context context) {
        return new Intent(context, ConfigActivity.class);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected void initComponent(final AppComponent appComponent) {
        appComponent
                .createConfigPresenter(new ConfigModule(this))
                .inject(this);
    }

    @Override
    protected void setModules(final List<Cancellable> cancellables) {
        cancellables.add(presenter);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showLoading();
        presenter.onFinish();
    }

    @Override
    public void showConfigLoaded() {
        final Intent intent = DashboardActivity.newIntent(this);
        // Copying the extras passes on whatever this screen was started with; a launch from
        // createIntent carries none, and the check then skips the copy.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        // finish removes this screen, so Back from the dashboard does not return to it.
        finish();
    }

    @Override
    public Activity getActivity() {
        // Lets the presenter reach the activity as an Activity through the ConfigView interface.
        return this;
    }
}
