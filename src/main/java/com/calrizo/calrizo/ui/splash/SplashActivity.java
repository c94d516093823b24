/*
 * Shows the splash screen with the launcher theme, runs the presenter's startup work, then opens
 * the tenant screen one second later and closes itself. onCreate calls presenter.onFinish, which
 * calls back onSplashFinished. That posts a Runnable on a main-thread Handler, and onDestroy
 * removes it so a destroyed splash cannot launch the tenant screen.
 */
package com.calrizo.calrizo.ui.splash;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.raumgestalter.R;
import com.microsoft.appcenter.AppCenter;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;

import java.util.List;

public class SplashActivity extends BaseActivity implements SplashView {

    SplashPresenter presenter;

    private final Handler handler = new Handler();

    /**
     * Held in a field because removeCallbacks matches by identity, so posting and removing must
     * use this same instance.
     */
    private final Runnable launchTenantRunnable = SplashActivity.this::openTenantActivity;

    private void openTenantActivity() {
        final Intent intent = TenantActivity.createIntent(this);
        // Extras the splash was started with are passed on to the tenant screen, which forwards
        // them again to ConfigActivity.
        if (getIntent() != null && getIntent().getExtras() != null) {
            intent.putExtras(getIntent().getExtras());
        }
        startActivity(intent);
        finish();
    }


    @Override
    protected int getLayoutId() {
        // setTheme only affects views inflated afterwards, so this relies on getLayoutId being
        // read before the layout is inflated.
        setTheme(ThemeHelper.getLauncherTheme(this));
        return R.layout.activity_splash;
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected void initComponent(final AppComponent appComponent) {
        appComponent
                .createSplashPresenter(new SplashModule(this))
                .inject(this);
    }

    @Override
    protected void setModules(final List<Cancellable> cancellables) {
        cancellables.add(presenter);
    }

    @Override
    public void onSplashFinished() {
        // The one-second delay counts from when the presenter finishes its startup work, not from
        // activity start.
        handler.postDelayed(launchTenantRunnable, 1000);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When the task already holds other activities and the launcher sends its MAIN intent
        // again, this extra splash closes at once and the existing task is shown instead.
        if (!isTaskRoot()
                && getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)
                && getIntent().getAction() != null
                && getIntent().getAction().equals(Intent.ACTION_MAIN)) {

            finish();
            return;
        }
        // The presenter must be injected by this point, otherwise this call fails on a null field.
        presenter.onFinish();

        // appCenter
        if (!TextUtils.isEmpty("YOUR_APPCENTER_APP_SECRET")) {
            AppCenter.start(getApplication(), "YOUR_APPCENTER_APP_SECRET", Analytics.class, Crashes.class);
        }
    }

    @Override
    protected void onDestroy() {
        // A failure here is only logged, so super.onDestroy still runs.
        try {
            handler.removeCallbacks(launchTenantRunnable);
        } catch (final Exception e) {
            timber.log.Timber.e("Couldn't remove callback");
        }
        super.onDestroy();
    }
}
