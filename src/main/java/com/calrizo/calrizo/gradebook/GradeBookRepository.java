/*
 * Supplies a module's certificates and grades by combining locally stored data with server
 * requests. Certificates and grade books are streamed stored-first: whatever is stored is emitted,
 * then the server result, which is also written back. The module flag from RealmQueries decides
 * which grade endpoint is used. Every grade book passes through GradeBookSorter before it becomes
 * an overview model. Grading scheme checks run synchronously through the mapper each time the
 * returned Single is subscribed.
 */
package com.calrizo.calrizo.gradebook;

import com.calrizo.calrizo.data.realmmodels.gradebookmodels.CertificateModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.FinalGradeModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeBookModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.GradeUnitModelDb;
import com.calrizo.calrizo.data.realmmodels.gradebookmodels.ModuleCertificatesDb;
import com.calrizo.calrizo.data.query.GradeBookQueries;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.gradebook.cache.GradeBookCache;
import com.calrizo.calrizo.gradebook.mapper.GradingSchemeMapper;
import com.calrizo.calrizo.network.exceptions.HttpErrorException;
import com.calrizo.calrizo.network.models.gradebook.CertificateResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsResponse;
import com.calrizo.calrizo.network.models.gradebook.GradedUnitsWrapper;
import com.calrizo.calrizo.network.models.gradebook.GradingSchemeResponse;
import com.calrizo.calrizo.gradebook.repository.GradebookApi;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.SingleEmitter;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

public class GradeBookRepository implements GradeBookDataSource {

    /**
     * Server endpoints for certificates, graded units and grades.
     */
    private final GradebookApi gradeBookService;
    /**
     * Runs the grading scheme request in checkGradeScheme.
     */
    private final GradingSchemeMapper gradeBookApi;
    private final GradeBookCache gradeBookCache;

    GradeBookRepository(GradingSchemeMapper gradingSchemeMapper,
                        GradebookApi gradebookApi,
                        GradeBookCache gradeBookCache) {
        this.gradeBookApi = gradingSchemeMapper;
        this.gradeBookService = gradebookApi;
        this.gradeBookCache = gradeBookCache;
    }

    /**
     * Writes fetched certificates to Realm before emitting them, so the next
     * loadCertificatesFromDb call sees them.
     */
    private Observable<List<CertificateModelDb>> fetchCertificates(int moduleId) {
        return gradeBookService.getCertificates(moduleId)
                .map(certificates -> saveCertificates(moduleId, certificates))
                .toObservable()
                ;
    }

    /**
     * Any failure in the query or its mapping yields an empty list, so getCertificates still goes
     * on to the server request.
     */
    private Observable<List<CertificateModelDb>> loadCertificatesFromDb(int moduleId) {
        return Observable.just(moduleId)
                .map(id -> GradeBookQueries.getModuleCertificates(moduleId))
                .map(ModuleCertificatesDb::getGradeCertificateModels)
                .onErrorReturnItem(new ArrayList<>())
                ;
    }

    /**
     * Used for manager-only modules: each graded unit becomes a unit model on a grade book that
     * has no final grade.
     */
    private Observable<GradeBookModelDb> fetchGradeBookFromApi(int moduleId) {
        return gradeBookService.getGradedUnits(moduleId)
                .map(gradedUnitsResponses -> {
                    List<GradeUnitModelDb> gradeUnitModelDbs = new ArrayList<>();

                    for (GradedUnitsResponse response : gradedUnitsResponses){
                        gradeUnitModelDbs.add(new GradeUnitModelDb(response));
                    }

                    // Reuses the stored grade book for this module, or a new inactive one when none
                    // is stored yet, clears its final grade and replaces its units.
                    GradeBookModelDb gradeBookModelDb = GradeBookQueries.getGradeBookModel(moduleId);
                    if (gradeBookModelDb == null) {
                        gradeBookModelDb = new GradeBookModelDb(moduleId, false);
                    }
                    gradeBookModelDb.setFinalGradeModelDb(null);
                    gradeBookModelDb.setGradeUnitModelDbs(gradeUnitModelDbs);
                    return gradeBookModelDb;
                });
    }

    private Observable<GradeBookModelDb> loadGradeBook(int moduleId) {
        // concat subscribes to the server path only after the cache stream completes; each emitted
        // grade book is sorted in place.
        return Observable.concat(
                loadGradeBookFromCache(moduleId),
                loadGradeBookOrFetch(moduleId))
                .map(GradeBookSorter.INSTANCE);
    }

    private Observable<GradeBookModelDb> loadGradeBookFromCache(int moduleId) {
        return gradeBookCache.loadGradeBook(moduleId);
    }

    private Observable<GradeBookModelDb> loadGradeBookOrFetch(int moduleId) {
        // The module flag is read when this method is called, not at subscription; the chosen
        // result is written to the cache before downstream receives it.
        boolean gradeBook = isGradeBookModule(moduleId);
        return (gradeBook ? fetchGradeBookFromApi(moduleId) : fetchFinalGradeBook(moduleId))
                .doOnNext(this::saveGradeBook);
    }

    /**
     * Builds the grade book from the grades endpoint, with its final grade, units and rule, on the
     * stored model or on a new inactive one.
     */
    private Observable<GradeBookModelDb> fetchFinalGradeBook(int moduleId) {
        return gradeBookService.getGrades(moduleId)
                .map(gradesWrapper -> {
                    FinalGradeModelDb finalGradeModelDb = new FinalGradeModelDb(gradesWrapper.getFinalGradeWrapper());
                    List<GradeUnitModelDb> gradeUnitModelDbs = new ArrayList<>();

                    for (GradedUnitsWrapper unitsWrapper : gradesWrapper.getGradedUnitsWrapper()){
                        gradeUnitModelDbs.add(new GradeUnitModelDb(unitsWrapper));
                    }
                    GradeBookModelDb gradeBookModelDb = GradeBookQueries.getGradeBookModel(moduleId);
                    if (gradeBookModelDb == null) {
                        gradeBookModelDb = new GradeBookModelDb(moduleId, false);
                    }
                    gradeBookModelDb.setFinalGradeModelDb(finalGradeModelDb);
                    gradeBookModelDb.setGradeUnitModelDbs(gradeUnitModelDbs);
                    gradeBookModelDb.setRule(gradesWrapper.getRule());

                    return gradeBookModelDb;
                });
    }

    private boolean isGradeBookModule(int moduleId) {
        return RealmQueries.isManagerOnly(moduleId);
    }

    private List<CertificateModelDb> saveCertificates(int moduleId,List certificates) throws Exception {
        return storeCertificates(moduleId, certificates);
    }

    /**
     * Write failures are printed and swallowed, so a failed cache write does not end the stream.
     */
    private void saveGradeBook(GradeBookModelDb gradeBookModelDb) throws Exception {
        try {
            gradeBookCache.writeGradeBook(gradeBookModelDb);
        } catch(Throwable t){
            t.printStackTrace();
        }
    }

    // An HTTP 400 answer is reported as false instead of as an error.
    private void checkGradeScheme(int moduleId, SingleEmitter emitter) throws Exception {
        try{
            // Runs the request synchronously on the subscribing thread; a non-null response means
            // a scheme exists.
            GradingSchemeResponse response = gradeBookApi.execute(moduleId);
            emitter.onSuccess(response != null);
        } catch (Throwable t){
            Timber.e(t);
            if(t instanceof HttpErrorException && ((HttpErrorException) t).getStatusCode() == 400){
                emitter.onSuccess(false);
            } else {
                emitter.onError(t);
            }
        }
    }

    /**
     * Keeps only the id and name of each certificate, in order.
     */
    private List<CertificateInfo> toCertificateViews(List<CertificateModelDb> certificateModelDbs) {
        List<CertificateInfo> gradeCertificateViews = new ArrayList<>();

        for (CertificateModelDb certificateModelDb : certificateModelDbs){
            CertificateInfo certificateInfo = new CertificateInfo(certificateModelDb.getId(), certificateModelDb.getName());
            gradeCertificateViews.add(certificateInfo);
        }

        return gradeCertificateViews;
    }

    @Override
    public Observable<List<CertificateInfo>> getCertificates(int id) {
        // Emits the stored list, then the fetched list; a fetch error reaches the observer after
        // the stored list.
        return Observable.concat(
                loadCertificatesFromDb(id),
                fetchCertificates(id)
        )
                .map(this::toCertificateViews)
                ;
    }

    @Override
    public boolean isGradeBookActive(int id) {
        // A module without a stored grade book counts as inactive.
        GradeBookModelDb gradeBookModelDb = GradeBookQueries.getGradeBookModel(id);
        return gradeBookModelDb != null && gradeBookModelDb.isGradeBookActive();
    }

    @Override
    public Observable<GradesOverviewModel> observeGradeBook(int id) {
        return loadGradeBook(id)
                .map(GradesOverviewModel::new)
                ;
    }

    @Override
    public Single<Boolean> hasGradingScheme(int id) {
        // Single.create defers the check to each subscription, so every subscribe sends a new
        // request.
        return Single.create(
                emitter -> checkGradeScheme(id, emitter)
        );
    }


    @Override
    public Single<Boolean> checkForUpdates(int id) {
        return hasGradingScheme(id);
    }

    @Override
    public Observable<GradesOverviewModel> fetchGradesOverview(int id) {
        // Skips the cache stream and only fetches, saves and sorts.
        Observable<GradeBookModelDb> fetched = loadGradeBookOrFetch(id).map(GradeBookSorter.INSTANCE);
        return fetched.map(GradesOverviewModel::new);
    }

    /**
     * Keeps the response order and writes all certificates as one module record in a single
     * transaction; try-with-resources closes the Realm instance even if the write throws.
     */
    public List<CertificateModelDb> storeCertificates(int moduleId, List<CertificateResponse> certificates) {

        List<CertificateModelDb> gradeCertificateModels = new ArrayList<>();

        for (CertificateResponse response : certificates){
            CertificateModelDb certificateModelDb = new CertificateModelDb(response.getId(), response.getName());
            gradeCertificateModels.add(certificateModelDb);
        }

        ModuleCertificatesDb moduleCertificatesDb = new ModuleCertificatesDb(moduleId, gradeCertificateModels);
        try (Realm realm = Realm.getDefaultInstance()){

            realm.beginTransaction();
            realm.insertOrUpdate(moduleCertificatesDb);
            realm.commitTransaction();

        }

        return gradeCertificateModels;
    }
}
