/*
 * Answers the fragment's questions about one quiz section by looking up its SectionInfoDb through
 * RealmQueries again on each getter call. Defaults apply when no row exists. refresh drives the
 * view synchronously through showLoading, showContent and hideLoading. onFinish subscribes to the
 * loading state and refreshes on each true value, and cancel disposes that subscription.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

import com.calrizo.calrizo.data.realmmodels.ModuleDb;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.module.loading.LoadingState;
import com.calrizo.calrizo.ui.module.loading.model.LoadingStateValue;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class QuizSectionPresenterImpl implements QuizSectionPresenter {

    private final QuizSectionView view;

    private final ModuleDb module;

    private final int sectionId;
    private final LoadingState loadingState;

    /**
     * Replaced on every onFinish; cancel disposes whichever instance is current.
     */
    private CompositeDisposable subscriptions = new CompositeDisposable();

    QuizSectionPresenterImpl(QuizSectionView view, ModuleDb module, int sectionId, LoadingState loadingState) {
        this.view = view;
        this.module = module;
        this.sectionId = sectionId;
        this.loadingState = loadingState;
    }

    private SectionInfoDb getSectionInfo() {
        return RealmQueries.getSectionInfo(getSectionId());
    }

    /**
     * False values are ignored; only true triggers a refresh of the view.
     */
    private void onSectionUpdated(LoadingStateValue loadingStateValue) throws Exception {
        if (loadingStateValue.value) {
            refresh();
        }
    }

    @Override
    public boolean isRetryable() {
        // Retryable is a nullable Boolean, so null counts as false; each check queries the row
        // again.
        return getSectionInfo() != null && getSectionInfo().getRetryable() != null && getSectionInfo().getRetryable();
    }

    @Override
    public boolean isLinkHidden() {
        return getSectionInfo() != null && getSectionInfo().getLinkHidden();
    }

    @Override
    public void onFinish() {
        subscriptions = new CompositeDisposable();
        // Observes on the main thread because the refresh triggered by onSectionUpdated ends in
        // view calls.
        subscriptions.add(loadingState.observeState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(this::onSectionUpdated)
                .subscribe()
        );
    }

    @Override
    public int getModuleId() {
        // With no module this returns -1, which also becomes the fragment's analytics id and
        // pending-file query id.
        return module == null ? -1 : module.getId();
    }

    @Override
    public void cancel() {
        if (!subscriptions.isDisposed()) {
            subscriptions.dispose();
        }
    }

    @Override
    public int getSectionId() {
        return sectionId;
    }

    @Override
    public boolean isPublished() {
        // A missing section row counts as published, so the fragment shows content rather than the
        // not-published message.
        return getSectionInfo() == null || getSectionInfo().isPublished();
    }

    @Override
    public int getAdditionalAssessments() {
        SectionInfoDb sectionInfoDb = getSectionInfo();
        return sectionInfoDb != null ? sectionInfoDb.getAdditionalAssessments() : 0;
    }

    @Override
    public void refresh() {
        // Runs on the calling thread, so the spinner is shown and hidden within this one call.
        view.showLoading();
        view.showContent();
        view.hideLoading();
    }

    @Override
    public String getQuizUrl() {
        SectionInfoDb sectionInfoDb = getSectionInfo();
        // Without a section row this returns an empty string rather than null.
        return sectionInfoDb != null ? sectionInfoDb.getQuizUrl() : "";

    }

    @Override
    public String getTitle() {
        // The section name wins whenever a row exists, even if it is empty. Otherwise the module
        // name is used. Example: with no row and no module the title is empty, and the fragment
        // shows the generic content string.
        String moduleName = module != null ? module.getModuleName() : "";
        SectionInfoDb sectionInfoDb = getSectionInfo();
        return sectionInfoDb != null ? sectionInfoDb.getName() : moduleName;
    }

    @Override
    public int getAttempts() {
        SectionInfoDb sectionInfoDb = getSectionInfo();
        return sectionInfoDb != null ? sectionInfoDb.getAttempts() : 0;
    }

    @Override
    public boolean isCompleted() {
        return getSectionInfo() != null && getSectionInfo().isCompleted();
    }
}
