/*
 * Settings screen with an auto-sync switch, an auto-save PDF interval choice, a language choice
 * and sign-out. Turning auto-sync on goes through the storage permission flow, and the setting is
 * stored as on only once the permission is granted. The permission result re-enters
 * requestStoragePermission. The interval and language choices open TitleCheckDialog bottom sheets.
 * onItemUnchecked tells their items apart by title: the three language titles set a language, and
 * any other item is read as a SectionType index. A saved language comes back through
 * onLanguageSaved, which recreates the host activity.
 */
package com.calrizo.calrizo.ui.profile.settings;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.CalriZoEduApp;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.LocaleContextWrapper;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.binding.SettingsViewBinding2;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.domain.SectionType;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckDialog;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.profile.base.BaseFragment;
import com.calrizo.calrizo.ui.tenant.TenantActivity;
import com.calrizo.calrizo.file2.PermissionHelper;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class SettingsFragment extends BaseFragment implements SettingsView2 {
	public static final String    TAG          = SettingsFragment.class.getName();
	/**
	 * Permission set that setupViews checks before showing auto-sync as enabled.
	 */
	private final       String[]  permissions  = new String[]{WRITE_EXTERNAL_STORAGE};

	SettingsViewBinding2 binding;

	/**
	 * Assigned through SettingsInjector.injectPresenter when injectDependencies runs.
	 */
	SettingsPresenter presenter;

	ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
		new ActivityResultContracts.RequestPermission(),
		isGranted -> onPermissionResult(isGranted)
	);

	private void requestStoragePermission() {
		if (getContext() == null) return;
		// Only this branch stores auto-sync as on. The presenter then also starts the file-list
		// sync.
		if (ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
			// Permission is granted
			presenter.setAutoSyncEnabled(true);
		} else if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
			DialogFactory.createOkCancelDialog(getContext(), "",
				getContext().getString(R.string.storage_rationale),
				(d, w) -> requestPermissionFromDialog(WRITE_EXTERNAL_STORAGE, d, w)
			).show();
		} else {
			// The result arrives in onPermissionResult, which calls this method again when the
			// permission was granted.
			permissionLauncher.launch(WRITE_EXTERNAL_STORAGE);
		}
	}

	/**
	 * Shows auto-sync as enabled only while it is on and the storage permission is held, then wires the settings listeners.
	 */
	private void setupViews() {
		// SettingsPresenterImpl.onFinish does nothing.
		presenter.onFinish();

		// If the stored flag is on but the permission is no longer held, the else branch also
		// turns the flag off in the presenter, which stops the sync.
		if (presenter.isAutoSyncEnabled() && PermissionHelper.hasPermissions(requireContext(), permissions)) {
			binding.settingsView.setAutoSyncEnabled(presenter.isAutoSyncEnabled());
		} else {
			binding.settingsView.setAutoSyncEnabled(false);
			presenter.setAutoSyncEnabled(false);
		}

		binding.settingsView.setAutoSyncListener((buttonView, isChecked) -> onAutoSyncChanged(buttonView, isChecked));
		binding.settingsView.setAutoSavePdfValue(presenter.getAutoSavePdfValue());
		binding.settingsView.setAutoSavePdfListener(view -> onAutoSavePdfClicked(view));
		binding.settingsView.setSignOutListener(view -> onSignOutClicked(view));
		binding.settingsView.setGoToLanguageListener(view -> onLanguageClicked(view));
	}

	@Override protected void injectDependencies(AppComponent appComponent) {
		appComponent
			.createProfileEditor(new SettingsModule(this))
			.inject(this)
		;
	}

	@Override protected void addPresenters(List<Cancellable> cancellables) {
		cancellables.add(presenter);
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host must be a DashboardActivity. onLanguageSaved relies on this reference to
			// resolve the language and recreate the activity.
			this.dashboardActivity = (DashboardActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
				+ " must implement ProfileOverviewCallback");
		}
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The binding must exist before setupViews, which writes to binding.settingsView.
		binding = SettingsViewBinding2.bind(requireView());
		setupViews();
	}

	@Override
	protected String getTitle() {
		return getString(R.string.settings);
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_settings;
	}

	/**
	 * Confirm callback of the rationale dialog. The dialog and which arguments are not used.
	 */
	private void requestPermissionFromDialog(final String permission, DialogInterface dialog, int which) {
		permissionLauncher.launch(permission);
	}

	private void onAutoSyncChanged(CompoundButton buttonView, boolean isChecked) {
		if (getActivity() != null) {
			if (isChecked) {
				requestStoragePermission();
			} else {
				// Turning the switch off needs no permission: it stores false and stops the sync
				// directly.
				presenter.setAutoSyncEnabled(false);
			}
		}
	}

	private void onAutoSavePdfClicked(View view) {
		if (getActivity() != null) {
			// The preselected index is the stored interval's SectionType ordinal, and
			// onItemUnchecked reads a picked item's id as an ordinal too.
			TitleCheckDialog.newInstance(
				getString(R.string.pdf_document_auto_save_interval),
				0,
				CheckItem.sectionItems(requireContext()),
				presenter.getAutoSavePdfIndex()
			).show(getActivity().getSupportFragmentManager(), "customBottomSheet");
		}
	}

	private void onLanguageClicked(View view) {
		openLanguageSettings();
	}

	private void onSignOutClicked(View view) {
		// The session is logged out before the tenant screen starts.
		presenter.signOut();
		Intent intent = TenantActivity.createIntent(getContext());
		// NEW_TASK together with CLEAR_TASK clears the current task, so Back cannot return to the
		// signed-out screens.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
		startActivity(intent);
		requireActivity().finish();
	}

	private void onPermissionResult(Boolean isGranted) {
		// A null or false result only resets the switch. The stored flag was never set to true on
		// this path.
		if (isGranted == null || !isGranted) {
			binding.settingsView.setAutoSyncEnabled(false);
		} else {
			// The permission is now held, so this call stores auto-sync as on.
			requestStoragePermission();
		}
	}

	public static Fragment newInstance() {
		return new SettingsFragment();
	}

	@Override public void onItemUnchecked(CheckItem item, int position) {
		// Titles are compared with the localized strings. For example, the item titled with
		// R.string.german stores "de-DE".
		if (getString(R.string.english).equals(item.getTitle())) {
			presenter.setLanguage("en-GB");
		} else if (getString(R.string.german).equals(item.getTitle())) {
			presenter.setLanguage("de-DE");
		} else if (getString(R.string.french).equals(item.getTitle())) {
			presenter.setLanguage("fr-FR");
		} else {
			// Any item that is not a language title is read as a SectionType ordinal. An id
			// outside SectionType.values() throws ArrayIndexOutOfBoundsException.
			SectionType sectionType = SectionType.values()[item.getId()];
			presenter.setAutoSavePdfInterval(sectionType.getInterval());
			// The stored value is the interval, while the view shows the type's value.
			binding.settingsView.setAutoSavePdfValue(sectionType.getValue());
		}
	}

	private void showLanguageSheet() {
		// The sheet is not shown while the fragment is detached.
		if (getContext() == null || getActivity() == null) return;
		TitleCheckDialog.newInstance(
			getString(R.string.choose_language),
			0,
			CheckItem.languageItems(getContext()),
			presenter.getLanguageIndex()
		).show(getActivity().getSupportFragmentManager(), "customBottomSheet");
	}

	@Override
	public void onLanguageSaved(String language) {
		if (getContext() == null) return;
		LocaleContextWrapper wrapper = new LocaleContextWrapper(getContext());
		// Reaches the activity through the dashboardActivity field, which onAttach set.
		wrapper.wrapContext(dashboardActivity.resolveLanguage(getContext()));
		// Recreates the host activity so its screens are rebuilt after the language change.
		dashboardActivity.recreate();
	}

	void openLanguageSettings() {
		CalriZoEduApp app = CalriZoEduApp.getInstance();
		// The screen view is tracked before the language sheet opens.
		ScreenTracker.trackProfile(app, "/language");
		showLanguageSheet();
	}

    @Override
    protected int getMenuResId() {
        return 0;
    }
}
