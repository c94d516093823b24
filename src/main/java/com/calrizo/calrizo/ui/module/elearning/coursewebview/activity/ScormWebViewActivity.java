/*
 * Activity that shows a SCORM course: the component injects a ScormCourse carrying the launch URL,
 * and onCreate places a CourseWebViewFragment for that URL in the main container. The result is
 * set to RESULT_OK right after creation and again on back press.
 */
package com.calrizo.calrizo.ui.module.elearning.coursewebview.activity;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.calrizo.calrizo.binding.QuizWebViewBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ModuleView;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.course.webview.CourseWebViewFragment;
import com.calrizo.raumgestalter.R;

import java.util.List;

import timber.log.Timber;

/**
 * This activity is used to show SCORM Content inside a WebView.
 */
public class ScormWebViewActivity extends BaseActivity implements ModuleView {

    /**
     * The URL is stored under the "arg_url" key in the intent extras.
     */
    public static Intent newIntent(Context context, String url) {
        Intent intent = new Intent(context, ScormWebViewActivity.class);
        Bundle bundle = new Bundle();

        bundle.putString("arg_url", url);

        intent.putExtras(bundle);

        return intent;
    }

    /**
     * Set during injection in initComponent; onCreate and setModules read it.
     */
    ScormCourse course;

    QuizWebViewBinding binding;

    private void showFragment(String tag, Fragment fragment) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.main_container, fragment, tag);

        // Commit failures, such as a commit after the state is saved, are logged rather than
        // thrown, and the fragment is then not shown.
        try {
            transaction.commit();
        } catch (Exception e) {
            Timber.e(e, "Unable to commit %s", tag);
        }
    }

    /**
     * Sets an OK result for the calling activity.
     */
    private void finishWithResult() {
        // Only sets the result, with an empty data intent; it does not finish the activity.
        Intent extras = new Intent();
        setResult(RESULT_OK, extras);
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_quiz_web_view;
    }

    @Override
    protected void initContentView() {
        binding = QuizWebViewBinding.inflate(getLayoutInflater());

        setContentView(binding.getRoot());
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        appComponent.createCourseWebViewPresenter(new ScormActivityModule(this))
            .inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Hands the course to the base activity as one of its Cancellables.
        modules.add(course);
    }

    @Override
    public void onBackPressed() {
        // The result is set before super closes the activity, so the caller receives RESULT_OK.
        finishWithResult();
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // binding and course are used right after super.onCreate, so they must be set by then.
        setSupportActionBar(binding.toolbar.toolbar);

        showFragment(CourseWebViewFragment.TAG, CourseWebViewFragment.newInstance(course.getUrl()));
        finishWithResult();
    }
}
