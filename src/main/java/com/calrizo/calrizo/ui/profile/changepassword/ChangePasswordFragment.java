/*
 * Screen for requesting a password reset link. It gets its presenter injected through a
 * ChangePasswordModule that wraps this fragment as the ResetPasswordScreen, and once the view
 * exists it wires the reset button to presenter.requestReset. When the presenter reports success,
 * the screen shows a toast and navigates back. onAttach requires the host to be a
 * DashboardActivity.
 */
package com.calrizo.calrizo.ui.profile.changepassword;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.calrizo.calrizo.binding.ResetPasswordBinding2;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.profile.base.BaseFragment;
import com.calrizo.calrizo.ui.profile.settings.SettingsFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ChangePasswordFragment extends BaseFragment implements ResetPasswordScreen {

    public static final String className = SettingsFragment.class.getName();

    ResetPasswordPresenter presenter;

    ResetPasswordBinding2 binding;


    public static ChangePasswordFragment newInstance() {
        return new ChangePasswordFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.change_password);
    }

    @Override
    protected void injectDependencies(AppComponent appComponent) {
        appComponent.createChangePasswordPresenter(new ChangePasswordModule(this))
                .inject(this);
    }

    @Override
    protected int getMenuResId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_reset_password;
    }

    @Override
    protected void addPresenters(List<Cancellable> presenters) {
        // Hands the injected presenter to the base class's list of Cancellable objects;
        // injectDependencies must already have set it, or null is added.
        presenters.add(presenter);
    }

    private void bindListeners() {
        binding.resetPasswordView.setOnResetListener(this::onResetClicked);
    }

    /**
     * The clicked view is ignored; every click starts a new reset request.
     */
    private void onResetClicked(View view) {
        presenter.requestReset();
    }

    @Override
    public void onResetLinkSent() {
        Toast.makeText(getActivity(), getString(R.string.link_sent), Toast.LENGTH_SHORT).show();
        // Leaves the screen right after the confirmation, so a successful reset never stays
        // visible here.
        requireActivity().onBackPressed();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that is not a DashboardActivity makes onAttach throw a ClassCastException
            // whose message includes the context's text.
            dashboardActivity = (DashboardActivity) context;

        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement EditProfileCallback");
        }
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The binding must exist before bindListeners, which reads binding.resetPasswordView.
        binding = ResetPasswordBinding2.bind(requireView());
        bindListeners();

    }

}
