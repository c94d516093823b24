/*
 * Hosts the profile screen. Injection supplies the presenter, which the activity registers among
 * its cancellable modules and starts in onCreate. The overview fragment fills
 * main_profile_container. Presenter callbacks return through ProfileScreen methods such as
 * reloadOverview, which hides the overview's loading state.
 */
package com.calrizo.calrizo.ui.profile;

import android.content.res.Resources;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ProfileActivity extends BaseActivity implements ProfileScreen, SelectionListener {

    ProfilePresenter presenter;
    private ProfileRefreshListener refreshListener;

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_profile;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // presenter is set by this injection, and setModules and onCreate rely on it being
        // non-null.
        appComponent.createProfileScreen(new ProfileModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    public void onSectionSelected(CheckItem model, int position) {
        // Forwards the selection to the inherited screenListener as an unchecked item.
        screenListener.onItemUnchecked(model, position);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupViews();
        // onFinish adds the presenter as the router's listener, starts the router and binds its
        // view.
        this.presenter.onFinish();

        // After recreation the fragment manager restores the existing overview, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            showProfileOverview();
        }
    }


    @Override
    public void applyTheme() {
        Resources resources = getResources();
        // The isTablet resource flag selects between the tablet and phone activity themes.
        int theme = ThemeHelper.getActivityTheme(this, resources.getBoolean(R.bool.isTablet));
        setTheme(theme);
    }

    @Override
    public void refreshOverview() {
        // Does nothing while no refresh listener has been assigned.
        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    private void setupViews() {
    }


    public void showProfileOverview() {
        ProfileOverviewFragment fragment = ProfileOverviewFragment.newInstance();

        showFragment(ProfileOverviewFragment.TAG, fragment, false);
    }

    private void showFragment(final String tag, Fragment fragment, boolean addToBackstack) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Only back-stack transitions get slide animations. The overview is shown with
        // addToBackstack false, so it replaces the container without them.
        if (addToBackstack) {
            transaction.setCustomAnimations(R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_left,
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_right);
            transaction.addToBackStack(tag);
        }
        transaction.replace(R.id.main_profile_container, fragment, tag);
        // commit throws IllegalStateException once the activity state has been saved, so the
        // failure is logged with Timber instead of crashing.
        try {
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }
    }


    @Override
    public void reloadOverview() {
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(ProfileOverviewFragment.TAG);
        // Only a visible overview fragment is told to hide its loading state.
        if (fragment != null && fragment.isVisible()) {
            ((ProfileOverviewFragment) fragment).hideLoading();
        }

        getLayoutId();
    }
}
