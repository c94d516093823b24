/*
 * Shows the profile overview screen: the current profile from RealmQueries, a version label, and
 * rows that open edit profile, settings, change password, the privacy policy, calendar export,
 * support mail and sign-out. Sub-screens open through the DashboardActivity captured in onAttach,
 * so they open only while that reference is set. The presenter is injected through AppComponent in
 * inject and registered in addPresenters. The fragment asks the presenter for the support mail
 * address, the calendar feed URL and logout. After logout the presenter calls back
 * openTenantActivity, which restarts the app at the tenant screen in a fresh task.
 */
package com.calrizo.calrizo.ui.profile.profileoverview;

import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.ProfileFragmentBinding;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.profile.changepassword.ChangePasswordFragment;
import com.calrizo.calrizo.ui.profile.base.BaseFragment;
import com.calrizo.calrizo.ui.profile.editprofile.EditProfileFragment;
import com.calrizo.calrizo.ui.profile.webview.WebViewFragment;
import com.calrizo.calrizo.ui.profile.settings.SettingsFragment;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ProfileOverviewFragment extends BaseFragment implements ProfileOverviewCallback {
    public static final String TAG = ProfileOverviewFragment.class.getName();

    ProfileFragmentBinding binding;

    ProfileOverviewPresenter presenter;

    /**
     * Wires each row of the nested ProfileOverviewView binding to a handler. It needs binding to
     * be inflated already, so it is called from onViewCreated.
     */
    private void bindClickListeners() {
        binding.profileOverview.binding.goToViewEditProfile.setOnClickListener(this::onEditProfileClick);
        binding.profileOverview.binding.goToSettings.setOnClickListener(this::onAccountDetailsClick);
        binding.profileOverview.binding.goToChangePassword.setOnClickListener(this::onChangePasswordClick);
        binding.profileOverview.binding.goToPrivacyPolicy.setOnClickListener(this::onPrivacyPolicyClick);
        binding.profileOverview.binding.exportCalendar.setOnClickListener(this::onCalendarSyncClick);
        binding.profileOverview.binding.contactSupport.setOnClickListener(this::onContactSupportClick);
        binding.profileOverview.binding.goToPrivacyPolicy.setOnClickListener(this::onLegalClick);
        binding.profileOverview.binding.logOut.setOnClickListener(this::onSignOutClick);
    }

    private void onEditProfileClick(View view) {
        openEditProfile();
    }

    private void onAccountDetailsClick(View view) {
        openAccountDetails();
    }

    private void onChangePasswordClick(View view) {
        openChangePassword();
    }

    private void onPrivacyPolicyClick(View view) {
        openPrivacyPolicy();
    }

    private void onCalendarSyncClick(View view) {
        openCalendarSync();
    }

    private void onContactSupportClick(View view) {
        openContactSupport();
    }

    private void onLegalClick(View view) {
        openPrivacyPolicy();
    }

    private void onSignOutClick(View view) {
        signOut();
    }

    /**
     * Puts the calendar URL on the clipboard as plain text labeled url and confirms with a toast.
     * If the clipboard service is unavailable, only an error toast is shown. It serves as the copy
     * action of the calendar guide dialog.
     */
    private void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("url", url);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.error_clipboard), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Replaces the current screen with fragment through the dashboard, keyed by name. It does
     * nothing when no DashboardActivity is attached, and every screen opened here passes the same
     * false and true flags.
     */
    private void openFragment(String name, Fragment fragment) {
        if (dashboardActivity != null)
            dashboardActivity.replaceFragmentWithAnimation(name, fragment, false, true);
    }

    public static ProfileOverviewFragment newInstance() {
        return new ProfileOverviewFragment();
    }

    /**
     * Starts the support email intent built from presenter.getToken(), which returns the support
     * email from AppSettings. If no app can handle the intent, a toast says so; the toast is
     * skipped when the fragment has no context.
     */
    private void openMailClient() {
        try {
            startActivity(IntentFactory.createSupportEmailIntent(presenter.getToken()));
        } catch (ActivityNotFoundException e) {
            if (getContext() != null)
                Toast.makeText(getActivity(), getContext().getString(R.string.no_clients_installed), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * getIcalUrl returns an empty string when the stored subdomain or unique id is missing, and
     * this case shows an export error toast instead of the dialog.
     */
    private void showCalendarUrlDialog() {
        String url = presenter.getIcalUrl();
        if (!TextUtils.isEmpty(url))
            DialogFactory.createCalendarGuideDialog(requireContext(), url, this::copyToClipboard).show();
        else
            Toast.makeText(getContext(), getString(R.string.error_export), Toast.LENGTH_SHORT).show();
    }

    /**
     * Binds the current profile from the local Realm store; ProfileOverviewView handles a null
     * profile by showing an empty picture.
     */
    private void loadProfile() {
        binding.profileOverview.bindProfile(RealmQueries.getCurrentProfile());
    }

    @Override
    protected String getTitle() {
        return getString(R.string.profile);
    }

    /**
     * Records a screen-tracking event for the contact support path before opening the mail client.
     */
    void openContactSupport() {
        ScreenTracker.trackProfile(CalriZoEduApp.getInstance(), "/contact_supp");
        openMailClient();
    }

    /**
     * Records a screen-tracking event for the calendar subscription path before showing the URL
     * dialog.
     */
    void openCalendarSync() {
        ScreenTracker.trackProfile(CalriZoEduApp.getInstance(), "/cal_sub");
        showCalendarUrlDialog();
    }

    void openChangePassword() {
        openFragment(ChangePasswordFragment.className, ChangePasswordFragment.newInstance());
    }

    void openEditProfile() {
        openFragment(EditProfileFragment.TAG, EditProfileFragment.newInstance());
    }

    @Override
    protected void inject(AppComponent component) {
        component.profileOverviewInjector(new ProfileOverviewModule(this)).inject(this);
    }

    /**
     * Puts the language from the hosting BaseActivity in place of the <locale> placeholder; if
     * resolveLanguage returns en, the path becomes /en/privacy-policy. The page then opens in a
     * WebViewFragment titled with the privacy policy string. A host that is not a BaseActivity
     * makes the cast throw.
     */
    void openPrivacyPolicy() {
        String url = "http://www.eduplatform.example/<locale>/privacy-policy"
                .replaceFirst("<locale>", ((BaseActivity) requireActivity()).resolveLanguage(getContext()));
        openFragment(WebViewFragment.TAG, WebViewFragment.newInstance(url, getString(R.string.privacy_policy)));
    }

    void openAccountDetails() {
        openFragment(SettingsFragment.TAG, SettingsFragment.newInstance());
    }

    /**
     * Hands the presenter to the base fragment so it is included among the Cancellable presenters
     * the base manages.
     */
    @Override
    protected void addPresenters(List<Cancellable> presenterList) {
        presenterList.add(presenter);
    }

    /**
     * Starts TenantActivity with NEW_TASK, CLEAR_TOP and CLEAR_TASK, so the existing task,
     * dashboard included, is cleared and the tenant screen is left alone; the current activity is
     * also finished. The presenter calls this after logout.
     */
    @Override
    public void openTenantActivity() {
        Intent intent = TenantActivity.createIntent(getContext());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        requireActivity().finish();
    }

    /**
     * Delegates to ProfileOverviewView.reset, whose body is empty.
     */
    public void hideLoading() {
        binding.profileOverview.reset();
    }

    /**
     * Reloads the profile from the local store into the view.
     */
    @Override
    public void refresh() {
        loadProfile();
    }

    /**
     * Keeps the host as dashboardActivity for opening sub-screens; a host that is not a
     * DashboardActivity makes attachment fail with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            dashboardActivity = (DashboardActivity) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement ProfileOverviewCallback");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_profile;
    }

    @Override
    protected int getOptionsMenuId() {
        return 0;
    }

    /**
     * Inflates the layout through view binding without attaching it to container and returns its
     * root as the content view.
     */
    @Override
    protected View onCreateContent(LayoutInflater inflater, ViewGroup container) {
        binding = ProfileFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    /**
     * Steps run in this order: wire the listeners, call the presenter's onFinish (a no-op in
     * ProfileOverviewPresenterImpl), then bind the profile and version label. All of them need
     * binding and the injected presenter to be set.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindClickListeners();
        presenter.onFinish();
        loadProfile();
        binding.profileOverview.setVersion();
    }

    /**
     * Tracks the sign-out event, then asks the presenter to log out; the presenter then reopens
     * the tenant screen through openTenantActivity.
     */
    void signOut() {
        ScreenTracker.trackProfile(CalriZoEduApp.getInstance(), "/sign_out");
        presenter.logout();
    }
}
