/*
 * Hosts the web login screen by showing a LoginWebFragment under a fixed tag. The fragment is
 * started from a tenantSubdomain extra or, when that extra is missing or empty, from the intent's
 * data URI. Later intents carrying a URI, and the back key, are passed to the existing fragment,
 * found again by tag, so a single WebView keeps the session. With neither input the activity
 * finishes at once.
 */
package com.calrizo.calrizo.ui.loginapp;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class LoginAppActivityPlaceholder extends BaseActivity {

    /**
     * Puts the subdomain under the same "tenantSubdomain" key that onCreate reads back.
     */
    public static Intent createIntent(Context context, String tenantSubdomain) {

        Intent intent = new Intent(context, LoginAppActivityPlaceholder.class);
        Bundle bundle = new Bundle();
        bundle.putString("tenantSubdomain", tenantSubdomain);
        intent.putExtras(bundle);
        return intent;
    }

    private void showWebFragment(String tenantSubdomain) {
        LoginWebFragment loginWebFragment = LoginWebFragment.newInstance(tenantSubdomain);

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // Uses replace rather than add, so at most one login fragment sits in the container.
        fragmentTransaction.replace(R.id.fragment_container, loginWebFragment, LoginWebFragment.TAG);

        // A commit after the activity has saved its state throws; here it is logged instead of
        // crashing, and no fragment is shown in that case.
        try {
            fragmentTransaction.commit();
        } catch (Exception exception) {
            timber.log.Timber.e(exception, "Unable to commit %s", LoginWebFragment.TAG);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme must be set before super.onCreate, so that views are inflated with it.
        setTheme(ThemeHelper.getLauncherTheme(this));
        super.onCreate(savedInstanceState);

        setSupportActionBar(findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(R.string.login);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Null becomes an empty string, so a missing extra and an empty one take the same path.
        String tenantSubdomain = (getIntent().getStringExtra("tenantSubdomain") != null) ?
                getIntent().getStringExtra("tenantSubdomain") : "";

        if (TextUtils.isEmpty(tenantSubdomain)) {

            boolean handled = false;
            if (getIntent() != null) {
                Uri data = getIntent().getData();
                if (data != null) {
                    // A fragment may already exist after the activity is recreated; it then loads
                    // the URI instead of a second fragment being added.
                    LoginWebFragment loginWebFragment = (LoginWebFragment)
                            getSupportFragmentManager().findFragmentByTag(LoginWebFragment.TAG);
                    if (loginWebFragment != null) {
                        loginWebFragment.loadNewUrl(data.toString());
                    } else {
                        // The full URI string goes in as the fragment's "tenantSubdomain";
                        // LoginPresenterImpl.getLoginUrl returns it unchanged when it is a valid
                        // URL.
                        showWebFragment(data.toString());
                    }
                    handled = true;
                }
            }

            if (!handled) {
                // With no subdomain and no URI there is nothing to load.
                finish();
            }

        } else {
            showWebFragment(tenantSubdomain);
        }

    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent.
        setIntent(intent);

        if (getIntent() != null) {
            Uri data = getIntent().getData();
            if (data != null) {
                LoginWebFragment loginWebFragment = (LoginWebFragment)
                        getSupportFragmentManager().findFragmentByTag(LoginWebFragment.TAG);
                // If no fragment exists yet, the URI is dropped; only onCreate creates one.
                if (loginWebFragment != null) {
                    loginWebFragment.loadNewUrl(data.toString());
                }
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // The up arrow acts like back; as the only case it needs no break, and super still
            // runs afterwards.
            case android.R.id.home:
                onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        LoginWebFragment loginWebFragment = (LoginWebFragment)
                getSupportFragmentManager().findFragmentByTag(LoginWebFragment.TAG);

        // The fragment consumes back while its WebView has history, reloading the start page; only
        // otherwise does the activity handle it.
        if ((loginWebFragment != null) && loginWebFragment.goBackIfPossible()) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_container_placeholder;
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    /**
     * Nothing is injected or registered here; the fragment builds its own component and registers
     * its own presenter.
     */
    @Override
    protected void initComponent(AppComponent appComponent) {

    }

    @Override
    protected void setModules(List<Cancellable> modules) {

    }
}
