/*
 * Subscribes to a launch link request from ProgressSource, maps the response to its URL string and
 * hands it to the caller's consumer. The request runs on the io scheduler and the result arrives
 * on the Android main thread.
 */
package com.calrizo.calrizo.domain.repositories.elearning.summary;

import com.calrizo.calrizo.data.realmmodels.elearningmodels.LaunchLinkResponse;
import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSource;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class ProgressRepositoryImpl implements ProgressRepository {

    private final ProgressSource source;

    public ProgressRepositoryImpl(ProgressSource source) {
        this.source = source;
    }

    @Override
    public Disposable observeProgress(int moduleId, Consumer<String> onLink) {
        // Subscribing here starts the request as soon as the method is called; an error, including
        // a null URL rejected by map, is only logged with the module id, and onLink is then never
        // called.
        return source.getModuleLaunchLink(moduleId)
                .map(LaunchLinkResponse::getUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLink, e -> Timber.e(e, "Error starting course of module %d", moduleId));
    }

    @Override
    public Disposable startCourse(int sectionId, Consumer<String> onLink) {
        // Same chain for a section: a failure is logged with the section id, e.g. "Error starting
        // course of section 12", and the consumer receives nothing.
        return source.getSectionLaunchLink(sectionId)
                .map(LaunchLinkResponse::getUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onLink, e -> Timber.e(e, "Error starting course of section %d", sectionId));
    }
}
