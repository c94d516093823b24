package com.calrizo.calrizo.gradebook;

import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface GradeBookDataSource {

    Observable<List<CertificateInfo>> getCertificates(int id);

    /**
     * True only when a stored grade book exists and is marked active.
     */
    boolean isGradeBookActive(int id);

    Observable<GradesOverviewModel> observeGradeBook(int id);

    /**
     * Emits false instead of an error when the scheme request fails with HTTP 400.
     */
    Single<Boolean> hasGradingScheme(int id);

    /**
     * True when the module's grades are worth fetching again (it has a grading scheme).
     */
    Single<Boolean> checkForUpdates(int id);

    /**
     * Fetches the module's grades from the server, stores them and emits the overview.
     */
    Observable<GradesOverviewModel> fetchGradesOverview(int id);
}
