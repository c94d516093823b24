/*
 * Declares the gradebook reads for one course. Certificates come as a Single, grades and graded
 * units as Observables, and the grading scheme as a call that returns its result directly or
 * throws.
 */
package com.calrizo.calrizo.gradebook.repository;

import com.calrizo.calrizo.network.models.gradebook.CertificateResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradesWrapper;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.List;

public interface GradebookApi {
    Single<List<CertificateResponse>> getCertificates(int courseId);

    Observable<GradesWrapper> getGrades(int courseId);

    Observable<List<GradedUnitsResponse>> getGradedUnits(int courseId);

    /**
     * Blocks the caller until the scheme or an error is known, instead of returning a stream.
     */
    GradingSchemeResponse getGradingScheme(int courseId) throws Throwable;
}
