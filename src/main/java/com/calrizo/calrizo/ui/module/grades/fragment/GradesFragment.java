/*
 * Shows one module's grade overview and lets the user download its certificate. createFragment
 * stores the module id in the arguments. setDataSource must supply the grade book and translations
 * before the view exists, because onViewCreated binds the layout and starts loadGrades at once.
 * Each load reads observeGradeBook on an IO thread, maps it through translateGrades, and hands the
 * result to showGrades or onGradesError on the main thread. Pull to refresh repeats the load. All
 * subscriptions share one CompositeDisposable, which is cleared both through the base class's
 * modules hook and in onDestroyView.
 */
package com.calrizo.calrizo.ui.module.grades.fragment;

import android.os.Bundle;
import android.view.View;

import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.FragmentGradesBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.domain.ErrorMessage;
import com.calrizo.calrizo.gradebook.GradeBookDataSource;
import com.calrizo.calrizo.translations.TranslationsRepository;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.calrizo.ui.module.grades.list.GradesListModule;
import com.calrizo.raumgestalter.R;

import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;
import timber.log.Timber;

/**
 * The grade book of one module (arg_module): average or sum, final grade with comment, the graded
 * units table and the certificate, which downloads as a PDF on tap. Pull to refresh reloads it.
 */
public class GradesFragment extends BaseFragment {

    public static final String fragmentTag = "GradesFragment";

    /**
     * Holds every load's subscription. clear() disposes them but leaves the container usable, so a
     * later refresh can still add new ones.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private GradeBookDataSource gradeBook;
    private TranslationsRepository translations;
    private FragmentGradesBinding binding;

    /**
     * The id is kept in the arguments Bundle rather than a field, so it survives the fragment
     * being recreated. getModuleId reads it back.
     */
    public static GradesFragment createFragment(int moduleId) {
        Bundle args = new Bundle();
        args.putInt("arg_module", moduleId);
        GradesFragment fragment = new GradesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Nothing here checks for null, and loadGrades dereferences both values. So this must be
     * called before onViewCreated runs.
     */
    public void setDataSource(GradeBookDataSource gradeBook, TranslationsRepository translations) {
        this.gradeBook = gradeBook;
        this.translations = translations;
    }

    private int getModuleId() {
        // Gives -1 when there are no arguments or no "arg_module" key. That -1 is then passed
        // unchanged to observeGradeBook and to analytics.
        return getArguments() != null ? getArguments().getInt("arg_module", -1) : -1;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createGradesListPresenter(new GradesListModule(this)).inject(this);
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_grades;
    }

    @Override
    protected int getScreenAnalyticsId() {
        // The module id doubles as the screen's analytics id, so createFragment(7) reports 7.
        return getModuleId();
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Registers the clearing as a Cancellable through a method reference, so the base class
        // can cancel loads still in flight.
        modules.add(disposables::clear);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = FragmentGradesBinding.bind(view);
        // Each pull adds a new subscription to the same container without disposing the earlier
        // one.
        binding.swipeGrades.setOnRefreshListener(this::loadGrades);
        loadGrades();
    }

    private void loadGrades() {
        binding.gradesOverviewView.showLoading();
        // The fetch and translation run off the main thread, while showGrades touches views and so
        // needs the main thread. doFinally stops the refresh spinner whether the stream completes,
        // fails or is disposed.
        disposables.add(gradeBook.observeGradeBook(getModuleId())
                .map(translations::translateGrades)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> binding.swipeGrades.setRefreshing(false))
                .subscribe(this::showGrades, this::onGradesError));
    }

    private void onGradesError(Throwable e) {
        Timber.e(e, "Error loading grades");
        // Only the error path calls hideLoading here; on success the loading state is left to
        // setGradesView.
        binding.gradesOverviewView.hideLoading();
        showItem(new ErrorMessage(e, R.string.error));
    }

    private void showGrades(GradesOverviewModel model) {
        binding.gradesOverviewView.setGradesView(model);
        CertificateInfo certificate = model.getCertificate();
        if (certificate != null) {
            // The URL is the "calrizo.api" system property, or the built-in base when it is unset,
            // followed by "certificate/certificates/" and the id. For example, id 42 gives the
            // base plus "certificate/certificates/42". The file is saved under the certificate's
            // name with ".pdf".
            binding.gradesOverviewView.setDownloadListener(v -> downloadFile(certificate.getName(), ".pdf",
                    System.getProperty("calrizo.api", "https://api.platform.example/") + "certificate/certificates/" + certificate.getId()));
        }
    }

    @Override
    public void onDestroyView() {
        // Clears before super, so no late result reaches showGrades or the binding once the view
        // is torn down.
        disposables.clear();
        super.onDestroyView();
    }
}
