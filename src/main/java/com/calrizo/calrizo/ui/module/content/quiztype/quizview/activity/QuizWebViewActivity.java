/*
 * Screen that hosts QuizWebViewFragment for one quiz section. The injection component sets
 * sectionProvider, which is also added to the base activity's list of Cancellable modules.
 * onCreate reads the launch flag from the intent extras, places the fragment in main_container and
 * records RESULT_OK straight away. Callers should build the intent with createIntent so the
 * required extras are present.
 */
package com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.QuizWebViewBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.quiz.webview.fragment.QuizWebViewFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;
import java.util.Objects;
import timber.log.Timber;

public class QuizWebViewActivity extends BaseActivity implements ModuleView {

    QuizSectionProvider sectionProvider;

    QuizWebViewBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz_web_view;
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected void initContentView() {
        binding = QuizWebViewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        QuizWebViewComponent component = appComponent.createQuizViewActivityPresenter(new QuizModule(this));
        component.inject(this);
    }

    /**
     * Adds the injected provider to the Cancellable modules handed to the base activity, so it
     * must be injected before this runs.
     */
    @Override
    protected void setModules(List<Cancellable> moduleList) {
        moduleList.add(sectionProvider);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // binding and sectionProvider are read here, so initContentView and initComponent must
        // already have set them.
        setSupportActionBar(binding.toolbar.toolbar);

        Bundle bundle = getIntent().getExtras();
        // Starting the activity without extras throws here. The launch flag defaults to true when
        // it is missing.
        Objects.requireNonNull(bundle);
        boolean launchQuiz = bundle.getBoolean("arg_launch_quiz", true);
        addFragment(QuizWebViewFragment.TAG, QuizWebViewFragment.newInstance(sectionProvider.getSectionId(), launchQuiz));

        // The result is set to RESULT_OK at creation, so the caller receives OK whenever this
        // screen finishes, however the quiz went.
        QuizWebViewActivity.this.finishWithResult();
    }

    @Override
    public void onBackPressed() {
        QuizWebViewActivity.this.finishWithResult();
        super.onBackPressed();
    }

    /**
     * replace leaves only this fragment in the container. A failed commit is logged and not
     * rethrown, which leaves the container empty.
     */
    private void addFragment(final String name, final Fragment fragment) {
        final FragmentManager fragmentManager = getSupportFragmentManager();
        final FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.main_container, fragment, name);

        try {
            transaction.commit();
        } catch (final Exception e) {
            Timber.e(e, "Unable to commit %s", name);
        }
    }

    private void finishWithResult() {
        Intent returnIntent = new Intent();
        QuizWebViewActivity.this.setResult(RESULT_OK, returnIntent);
    }

    /**
     * The section id extra is not read in this class; onCreate takes the id from sectionProvider
     * instead.
     */
    public static Intent createIntent(final Context sourceActivity, final int sectionId, boolean launchQuiz) {
        Intent intent = new Intent(sourceActivity, QuizWebViewActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("arg_section_id", sectionId);
        bundle.putBoolean("arg_launch_quiz", launchQuiz);
        intent.putExtras(bundle);
        return intent;
    }
}
