/*
 * Lets the user replace the profile picture with a camera shot or a gallery image, then hands the
 * chosen file to the presenter for upload. Menu ids reach onItemUnchecked, which maps them to the
 * gallery, camera or remove action. The camera and gallery paths each pass through activity-result
 * launchers held as fields. A permission grant re-enters the request method, which then opens the
 * camera or picker. A capture or pick opens a preview dialog, and its confirm button calls
 * presenter.uploadProfile. The camera's target path lives in photoPath and is saved in the
 * instance state, so it survives recreation while the camera app is in front.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.app.Activity.RESULT_OK;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenListener;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.IntentFactory;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.binding.EditProfileViewBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.participant.views.ParticipantClickListener;
import com.calrizo.calrizo.ui.profile.base.BaseFragment;
import com.calrizo.calrizo.ui.profile.settings.SettingsFragment;
import com.calrizo.calrizo.ui.profile.vieweditprofile.views.ChangeProfileMenuDialog;
import com.calrizo.calrizo.file2.FileUtils;
import com.calrizo.raumgestalter.R;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.Map;

public class EditProfileFragment extends BaseFragment implements EditProfileView2, ScreenListener {
	public static final String TAG = SettingsFragment.class.getName();
	/**
	 * Bundle key under which photoPath is written in onSaveInstanceState and read back in
	 * onViewCreated.
	 */
	private static final String KEY_PHOTO_PATH = "photo_path";


	/**
	 * Assigned through EditProfileInjector.injectPresenter when injectDependencies runs.
	 */
	EditProfilePresenter presenter;

	EditProfileViewBinding binding;
	/**
	 * Absolute path of the file the camera writes to. It is set by createImageFile and read by
	 * getPhotoFile when the capture returns, and stays null until a photo has been started or
	 * restored.
	 */
	String photoPath;


	/**
	 * Launchers are registered as field initializers because registerForActivityResult has to be
	 * called while the fragment is being created, not later in its lifecycle.
	 */
	ActivityResultLauncher<Intent> cameraLauncher = registerForActivityResult(
		new ActivityResultContracts.StartActivityForResult(),
		result -> onCameraResult(result)
	);

	/**
	 * Delivers a map from each requested permission to whether it was granted.
	 */
	ActivityResultLauncher<String[]> cameraPermissionLauncher = registerForActivityResult(
		new ActivityResultContracts.RequestMultiplePermissions(),
		isGranted -> onCameraPermissionResult(isGranted)
	);

	/**
	 * Delivers a single grant flag for the storage permission.
	 */
	ActivityResultLauncher<String> galleryPermissionLauncher = registerForActivityResult(
		new ActivityResultContracts.RequestPermission(),
		isGranted -> onGalleryPermissionResult(isGranted)
	);

	ActivityResultLauncher<Intent> galleryLauncher = registerForActivityResult(
		new ActivityResultContracts.StartActivityForResult(),
		result -> onGalleryResult(result)
	);


	public static Fragment newInstance() {
		return new EditProfileFragment();
	}

	/**
	 * The camera needs CAMERA; the app-specific pictures directory needs no storage permission.
	 * The photo is taken only when it is granted; a rationale is shown if it calls for one, and
	 * otherwise it is requested.
	 */
	private void requestCameraPermissions() {
		// A detached fragment has no context, so the request is dropped.
		if (getContext() == null) return;
		String[] permissions = {
			Manifest.permission.CAMERA
		};

		if (ContextCompat.checkSelfPermission(
			getContext(), permissions[0]
		) == PERMISSION_GRANTED) {
			// Permission is granted
			takePhoto();
		} else if (shouldShowRequestPermissionRationale(permissions[0])) {
			DialogFactory.createOkCancelDialog(getContext(), "",
				getContext().getString(R.string.storage_rationale),
				(d, w) -> requestCameraPermissionsFromDialog(permissions, d, w)
			).show();
		} else {
			// The result comes back through onCameraPermissionResult, which calls this method
			// again, so a grant ends in takePhoto.
			cameraPermissionLauncher.launch(permissions);
		}
	}

	/**
	 * Same grant, rationale and request flow as the camera path, but for storage alone. From
	 * Android 10 the picker is opened without the storage permission.
	 */
	private void pickFromGallery() {
		if (getContext() == null) return;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
			|| ContextCompat.checkSelfPermission(getContext(), WRITE_EXTERNAL_STORAGE) == PERMISSION_GRANTED) {
			// Permission is granted
			galleryLauncher.launch(IntentFactory.createPickImageIntent());
		} else if (shouldShowRequestPermissionRationale(WRITE_EXTERNAL_STORAGE)) {
			DialogFactory.createOkCancelDialog(getContext(), "",
				getContext().getString(R.string.storage_rationale),
				(d, w) -> requestStoragePermissionFromDialog(WRITE_EXTERNAL_STORAGE, d, w)
			).show();
		} else {
			// A grant comes back through onGalleryPermissionResult, which calls pickFromGallery
			// again and then opens the picker.
			galleryPermissionLauncher.launch(WRITE_EXTERNAL_STORAGE);
		}
	}

	/**
	 * Depends on photoPath being set by createImageFile or restored from saved state. A null path
	 * makes the File constructor throw NullPointerException.
	 */
	private File getPhotoFile() {
		return new File(photoPath);
	}

	private File createImageFile() throws IOException {
		String timeStamp = String.valueOf(System.currentTimeMillis());
		String imageFileName = "avatar" + "_" + timeStamp + "_";
		File storageDir = requireContext().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
		// createTempFile inserts unique digits between prefix and suffix, giving names like
		// avatar_<millis>_<digits>.jpg. If getExternalFilesDir returned null, the file goes to the
		// default temporary directory.
		File image = File.createTempFile(
			imageFileName,  /* prefix */
			".jpg",         /* suffix */
			storageDir      /* directory */
		);

		// Remember the path so the camera result can find the file
		photoPath = image.getAbsolutePath();

		return image;
	}

	private void takePhoto() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Without an app that handles image capture, the method returns with no message to the
		// user.
		if (intent.resolveActivity(requireContext().getPackageManager()) == null) return;
		File photoFile = null;
		try {
			photoFile = createImageFile();
		} catch (IOException ex) {
			// Error occurred while creating the File
			timber.log.Timber.e(ex);
		}
		// Continue only if the File was successfully created
		if (photoFile == null) return;
		// A content URI from FileProvider is handed to the camera app because a plain file URI
		// cannot be shared with other apps from Android 7. The authority must match a provider
		// declared with that name.
		Uri photoURI = FileProvider.getUriForFile(
			requireContext(),
			"com.calrizo.raumgestalter" + ".provider",
			photoFile
		);
		// With EXTRA_OUTPUT set, the camera writes the image to this URI. That is why
		// onCameraResult reads the file from photoPath rather than from the result intent.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
		cameraLauncher.launch(intent);
	}

	/**
	 * Builds the screen's injection graph with a module that binds this fragment as the
	 * EditProfileView2.
	 */
	@Override protected void injectDependencies(AppComponent appComponent) {
		appComponent
			.createProfileUpdater(new EditProfileModule(this))
			.inject(this)
		;
	}

	/**
	 * Registers the presenter as a Cancellable. Its cancel() disposes every pending upload
	 * subscription.
	 */
	@Override protected void addPresenters(List<Cancellable> cancellables) {
		cancellables.add(presenter);
	}

	@Override
	public void onDismiss() {
		// Dismissal only asks a DashboardActivity host to reload its profile; navigateBack does
		// not pop the back stack.
		navigateBack();
	}

	@Override public void onAttach(Context context) {
		super.onAttach(context);
		try {
			// The host must be a DashboardActivity. Any other host makes attach fail with a
			// ClassCastException.
			this.dashboardActivity = (DashboardActivity) context;
		} catch (ClassCastException e) {
			throw new ClassCastException(context.toString()
				+ " must implement EditProfileCallback");
		}
	}

	@Override public void onDetach() {
		super.onDetach();

	}

	@Override public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putString(KEY_PHOTO_PATH, photoPath);
	}

	@Override public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// The saved path is taken only when this instance has none, so a path set in the current
		// instance is not overwritten.
		if (savedInstanceState != null && photoPath == null) {
			photoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
		}
		// onFinish gives the presenter a fresh CompositeDisposable. A composite that an earlier
		// cancel() disposed would immediately dispose anything added to it, so this must run
		// before any upload.
		presenter.onFinish();
		// The binding must exist before loadProfile, because loadProfile calls back into
		// showProfile, which uses binding.
		binding = EditProfileViewBinding.bind(requireView());
		setupListeners();
		presenter.loadProfile();
	}

	private void setupListeners() {
		binding.editProfileView.setProfileImageListener(view -> onProfileImageClicked(view));
	}


	private void onProfileImageClicked(View view) {
		ChangeProfileMenuDialog.newInstance().show(getParentFragmentManager(), "ProfilePictureMenuView");
	}

	@Override
	protected String getTitle() {
		return getString(R.string.edit_profile);
	}

	@Override protected int getLayoutId() {
		return R.layout.fragment_view_edit_profile;
	}

	private void onRemovePhoto() {
		Toast.makeText(getContext(), "On remove photo", Toast.LENGTH_SHORT).show();
	}


	private void onCameraResult(ActivityResult result) {
		// Only RESULT_OK opens the preview. The confirm button uploads with isTemporary set to
		// true, so the presenter deletes the file once the upload ends.
		if (RESULT_OK == result.getResultCode()) {
			File photoFile = getPhotoFile();
			DialogFactory.createImagePreviewDialog(requireContext(),
				photoFile.getPath(),
				(d, w) -> uploadCameraPhoto(photoFile, d, w)
			).show();
		}
	}

	private void onCameraPermissionResult(Map result) {
		// Every requested permission must be granted. An empty map, as after a cancelled request,
		// counts as a refusal, and a refusal does nothing further.
		if (result != null && !result.isEmpty() && !result.containsValue(Boolean.FALSE)) {
			requestCameraPermissions();
		}
	}

	private void onGalleryPermissionResult(Boolean isGranted) {
		// Boolean.TRUE.equals treats a null result as not granted.
		if (Boolean.TRUE.equals(isGranted)) {
			pickFromGallery();
		}
	}

	private void onGalleryResult(ActivityResult result) {
		if (RESULT_OK == result.getResultCode() && result.getData() != null && getContext() != null) {
			Intent data = result.getData();
			Uri uri = data.getData();
			if (uri != null) {
				// The preview is shown from a local copy of the picked content URI.
				File photoFile = FileUtils.copyUriToTempFile(getContext(), uri);
				DialogFactory.createImagePreviewDialog(requireContext(),
					photoFile.getAbsolutePath(),
					(d, w) -> uploadGalleryPhoto(uri, d, w)
				).show();
			} else {
				Toast.makeText(getContext(), getString(R.string.error_picking_image),
					Toast.LENGTH_SHORT).show();
			}
		}
	}

	/**
	 * Confirm callback of the rationale dialog. The dialog and which arguments are not used.
	 */
	private void requestCameraPermissionsFromDialog(final String[] permissions,
													DialogInterface dialog,
													int which) {
		cameraPermissionLauncher.launch(permissions);
	}

	private void requestStoragePermissionFromDialog(final String permission,
													DialogInterface dialog,
													int which) {
		galleryPermissionLauncher.launch(permission);
	}

	private void uploadCameraPhoto(File photoFile, DialogInterface dialog, int which) {
		// Uploads under the temp file's own name, marked temporary so it is deleted afterwards.
		presenter.uploadProfile(getContext(), photoFile.getName(), photoFile.getPath(), true);
	}

	private void uploadGalleryPhoto(Uri uri, DialogInterface dialog, int which) {
		// The upload name is the display name from the content resolver, and the path points to a
		// fresh local copy of the URI.
		presenter.uploadProfile(getContext(),
			FileUtils.resolveDisplayName(getContext().getContentResolver(), uri),
			FileUtils.copyUriToTempFile(getContext(), uri).getAbsolutePath(),
			false
		);
	}

	@Override
	public void showProfile(ProfileDb profile) {
		binding.editProfileView.bindProfile(profile, new ParticipantClickListener() {
			@Override public void onSocialNetworkClick(String url) {
				if (!TextUtils.isEmpty(url)) {
					if (!url.startsWith("http://") && !url.startsWith("https://")) {
						// Default to https when no scheme is given
						url = "https://" + url;
					}
					try {
						Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						// startActivity throws ActivityNotFoundException when no app can view the
						// URI, and that case is reported below.
						startActivity(browserIntent);
					} catch (ActivityNotFoundException e){
						showProgress(R.string.no_activity_to_parse_url);
					}

				} else {
					// A null or empty URL is reported as invalid and nothing is opened.
					showProgress(R.string.invalid_url);
				}
			}

			@Override public void onStartConversation(int position) {
				//no-op
			}
		});
	}

	@Override
	public void onPictureUploaded(ProfileDb profile) {
		// Only a toast. The refreshed profile itself is bound by showProfile, which the presenter
		// calls first.
		Toast.makeText(getContext(), R.string.picture_uploaded, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onItemUnchecked(CheckItem item, int position) {
		// 103 removes the photo, 102 starts the camera flow, and 101 starts the gallery flow. Any
		// other id is ignored.
		switch (item.getId()) {
			case 103:
				onRemovePhoto();
				break;
			case 102:
				requestCameraPermissions();
				break;
			case 101:
				pickFromGallery();
				break;
			default:
		}
	}

	private void navigateBack() {
		// Only a DashboardActivity host is asked to reload the profile; any other host gets no
		// call.
		if(getActivity() instanceof DashboardActivity){
			((DashboardActivity) getActivity()).reloadProfile();
		}
	}

    @Override
    protected int getMenuResId() {
        return 0;
    }
}
