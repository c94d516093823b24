/*
 * Uploads a new profile picture off the main thread, reports the outcome to the view, and loads
 * the stored profile for display. uploadProfile wraps the file in a GroupUpdate, prepares it, and
 * subscribes an Observable. That Observable calls the repository on the io scheduler and delivers
 * the mapped ProfileDb on the main thread. Every upload's Disposable goes into one
 * CompositeDisposable, which cancel() disposes and onFinish() replaces. After a cancel, onFinish
 * must therefore run before uploads can start again.
 */
package com.calrizo.calrizo.ui.profile.editprofile;

import android.content.Context;

import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.domain.commands.groups.GroupUpdate;
import com.calrizo.calrizo.domain.repository.profile.ProfileMapper;
import com.calrizo.calrizo.domain.repository.profile.ProfileRepository;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.auth.session.AuthSession;
import com.calrizo.calrizo.network.models.UserResponse;
import com.calrizo.raumgestalter.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class EditProfilePresenterImpl implements EditProfilePresenter {

	private final EditProfileView2 view;
	private final ProfileRepository profileRepository;
	private final ProfileMapper profileMapper;
	private final AuthSession session;
	private CompositeDisposable disposables = new CompositeDisposable();

	EditProfilePresenterImpl(EditProfileView2 view,
							   AuthSession session,
							   ProfileRepository profileRepository,
							   ProfileMapper profileMapper) {
		this.view = view;
		this.session = session;
		this.profileRepository = profileRepository;
		this.profileMapper = profileMapper;
	}

	@Override
	public void uploadProfile(Context context, String fileName, String photoPath, boolean isTemporary) {
		// Without a context the upload is not attempted, and only the error message is shown.
		if(context == null){
			view.showProgress(R.string.error);
			return;
		}
		GroupUpdate update = new GroupUpdate(fileName, new File(photoPath), isTemporary);
		update.prepare(context);
		startUpload(update);
	}

	private void startUpload(GroupUpdate update) {
		Observable<ProfileDb> uploadObservable = createUploadObservable(update);

		Disposable uploadDisposable =
			uploadObservable
				.subscribeOn(Schedulers.io())
				.doOnSubscribe(this::showLoading)
				.doOnError(this::showErrorMessage)
				.observeOn(AndroidSchedulers.mainThread())
				.doFinally(() -> {
					// doFinally sits after observeOn, so cleanup runs on the main thread. It runs
					// on success, error or disposal, and deletes the file only when the update is
					// marked temporary.
					cleanupTempFile(update);
				})
				.subscribe(this::onUploadSuccess, this::onUploadError);
		disposables.add(uploadDisposable);
	}

	private void deleteFile(final File file) {
		try {
			// File.delete reports failure by returning false rather than throwing, and that result
			// is ignored here.
			file.delete();
		} catch (Exception exception) {
			timber.log.Timber.e(exception);
		}
	}

	private void cleanupTempFile(GroupUpdate update) throws Exception {
		if (update.isTemporary()) {
			deleteFile(update.getFile());
		}
	}

	private void onUploadError(Throwable throwable) throws Exception {
		view.showProgress(R.string.error);
		view.refreshData();
	}

	private void onUploadSuccess(ProfileDb completeResponse) throws Exception {
		// The new profile is bound first, then the success toast is shown, then the view is asked
		// to refresh.
		view.showProfile(completeResponse);
		view.onPictureUploaded(completeResponse);
		view.refreshData();
	}

	private Observable<ProfileDb> createUploadObservable(final GroupUpdate update) {
		// Observable.create runs doUpload again for each subscription. startUpload subscribes
		// exactly once per upload.
		return Observable.create(emitter -> doUpload(update, emitter));
	}

	private void doUpload(GroupUpdate uploadStatus,
						  ObservableEmitter<ProfileDb> emitter) throws Exception {
		try {
			UserResponse response = profileRepository.upload(uploadStatus);

			// A null response is turned into a failure, so it reaches onError like any other
			// exception.
			if (response == null) {
				throw new Throwable("Failed completing section");
			}

			emitter.onNext(profileMapper.map(new ProfileDb(response)));
		} catch (Throwable ex) {
			timber.log.Timber.e(ex, "Error completing section");
			// Emitting onError after disposal would send the error to the global RxJava error
			// handler, so a disposed emitter gets nothing.
			if (!emitter.isDisposed()) {
				emitter.onError(ex);
			}
		}
		// On success this completes the stream after the single onNext. After an error, the
		// emitter ignores this call because the stream has already terminated.
		if (!emitter.isDisposed()) {
			emitter.onComplete();
		}
	}

	private void showLoading(Disposable d) throws Exception {
		view.showLoading();
	}

	private void showErrorMessage(Throwable throwable) throws Exception {
		view.showProgress(R.string.error);
	}

	@Override
	public void onFinish() {
		// Swaps in a new composite so uploads can be added after a previous cancel().
		disposables = new CompositeDisposable();
	}

	@Override
	public void cancel() {
		// Disposing the composite also disposes every upload subscription added to it, and any
		// later additions.
		if (!disposables.isDisposed()) {
			disposables.dispose();
		}
	}

	@Override
	public void loadProfile() {
		// Reads the current profile synchronously from RealmQueries on the calling thread and
		// passes it straight to the view.
		view.showProfile(RealmQueries.getCurrentProfile());
	}
}
