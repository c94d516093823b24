/*
 * Fetches gradebook data for a course through the inherited session client, and every request
 * carries the session token. Grades come from three requests zipped into one GradesWrapper, and
 * they are emitted only if the device was online when getGrades was called. The grading scheme is
 * read with a blocking call that checks connectivity first and passes the response to
 * throwOnHttpError before reading its body.
 */
package com.calrizo.calrizo.gradebook.repository;

import com.calrizo.calrizo.api.BaseApiPresenter;
import com.calrizo.calrizo.network.exceptions.NoNetworkException;
import com.calrizo.calrizo.network.models.gradebook.CertificateResponse;
import com.calrizo.calrizo.network.models.gradebook.FinalGradeResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradesWrapper;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeWrapperResponse;
import com.calrizo.calrizo.network.models.gradebook.PartialGradesResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.ObservableSource;

import java.util.List;

import retrofit2.Response;
import timber.log.Timber;

public class GradebookRepositoryImpl extends BaseApiPresenter  implements GradebookApi {


    GradebookRepositoryImpl() {
        super();
    }

    private Single<GradingSchemeWrapperResponse> getGradingSchemeWrapper(int courseId) {
        return session.getGradingScheme(getSessionToken(), courseId);
    }

    private Single<FinalGradeResponse> getFinalGrade(String token, int courseId) {
        return session.getFinalGrade(token, courseId);
    }

    private Single<List<PartialGradesResponse>> getPartialGrades(int courseId) {
        return session.getPartialGrades(getSessionToken(), courseId);
    }

    private Single<GradesWrapper> getGradesWrapper(int courseId) {
        // The wrapper is built only after all three requests succeed, and if any one fails the
        // Single fails with that error. GradesWrapper receives the results in order: scheme, final
        // grade, partial grades.
        return Single.zip(
                getGradingSchemeWrapper(courseId),
                getFinalGrade(getSessionToken(), courseId),
                getPartialGrades(courseId),
                GradesWrapper::new
        );
    }

    // Emits grades only when a network connection is available
    private Observable<GradesWrapper> getGradesObservable(int courseId){
        // Connectivity is read once, when this Observable is built, not again on each
        // subscription. When offline, the stream completes with no items and no error.
        return Observable.just(NetworkUtils.isConnected())
                .filter(hasConnection -> hasConnection)
                .switchMap(hasConnection -> fetchGrades(courseId, hasConnection));
    }

    private ObservableSource fetchGrades(int courseId, Boolean hasConnection) throws Exception {
        return getGradesWrapper(courseId).toObservable();
    }

    @Override
    public GradingSchemeResponse getGradingScheme(int courseId) throws Throwable {

        // Fails before any request is sent, and the caller receives NoNetworkException as the
        // thrown Throwable.
        if(!NetworkUtils.isConnected()){
            Timber.e("No network connection");
            throw new NoNetworkException();
        }

        // Retrofit's execute() runs the request on the calling thread and blocks until a response
        // arrives or an I/O error is thrown.
        Response<GradingSchemeWrapperResponse> execute =
                session.getGradingSchemeCall(getSessionToken(), courseId)
                        .execute();

        throwOnHttpError(execute);

        GradingSchemeWrapperResponse body = execute.body();

        if(body != null){
            return body.getGradingSchemeResponse();
        }

        // An empty body yields null rather than an exception, so callers must handle a null
        // scheme.
        return null;
    }

    @Override
    public Single<List<CertificateResponse>> getCertificates(int courseId) {
        return session.getCertificates(getSessionToken(), courseId);
    }

    @Override
    public Observable<GradesWrapper> getGrades(int courseId) {
        return getGradesObservable(courseId);
    }

    @Override
    public Observable<List<GradedUnitsResponse>> getGradedUnits(int courseId) {
        // The Single becomes an Observable that emits its one list and completes, or emits its
        // error.
        return session.getGradedUnits(getSessionToken(), courseId).toObservable();
    }
}
