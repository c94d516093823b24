package com.calrizo.calrizo.domain.repositories.elearning.summary;

import io.reactivex.disposables.Disposable;

/**
 * Starts an e-learning course of a module or of a section on the server.
 */
public interface ProgressRepository {

    Disposable observeProgress(int moduleId);

    Disposable startCourse(int sectionId);
}
