package com.calrizo.calrizo.domain.repositories.elearning.summary;

import com.calrizo.calrizo.domain.repositories.elearning.progress.ProgressSource;

import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

public class ProgressRepositoryImpl implements ProgressRepository {

    private final ProgressSource source;

    public ProgressRepositoryImpl(ProgressSource source) {
        this.source = source;
    }

    @Override
    public Disposable observeProgress(int moduleId) {
        return source.getModuleLaunchLink(moduleId)
                .subscribeOn(Schedulers.io())
                .subscribe(link -> Timber.d("Course of module %d started", moduleId),
                        e -> Timber.e(e, "Error starting course of module %d", moduleId));
    }

    @Override
    public Disposable startCourse(int sectionId) {
        return source.getSectionLaunchLink(sectionId)
                .subscribeOn(Schedulers.io())
                .subscribe(link -> Timber.d("Course of section %d started", sectionId),
                        e -> Timber.e(e, "Error starting course of section %d", sectionId));
    }
}
