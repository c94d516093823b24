/*
 * Declares two launchers that subscribe at once and return the Disposable, so the caller can
 * cancel the request before onLink runs.
 */
package com.calrizo.calrizo.domain.repositories.elearning.summary;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * Starts an e-learning course of a module or of a section on the server and hands its launch link
 * to onLink on the main thread.
 */
public interface ProgressRepository {

    Disposable observeProgress(int moduleId, Consumer<String> onLink);

    Disposable startCourse(int sectionId, Consumer<String> onLink);
}
