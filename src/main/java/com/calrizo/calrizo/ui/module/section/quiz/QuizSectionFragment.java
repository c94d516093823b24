/*
 * Shows one quiz section on the module overview screen, with its presenter injected through a
 * component built from QuizSectionArguments. Quiz state, a pull-to-refresh spinner and an
 * empty-state message are drawn from presenter queries. Refresh, sync and quiz results go through
 * presenter.refresh, which calls back showLoading, showContent and hideLoading, and the host
 * activity is notified through ListEventListener. The activity is attached as listener and
 * overview callback in onCreateView and detached in onDestroyView. Quiz web views are opened
 * through an activity result launcher, so returning from one refreshes the section.
 */
package com.calrizo.calrizo.ui.module.section.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.QuizTypeBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.quiztype.quizview.activity.QuizWebViewActivity;
import com.calrizo.calrizo.ui.module.files.list.callbacks.ListEventListener;
import com.calrizo.calrizo.ui.module.status.state.Callback;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class QuizSectionFragment extends BaseFragment implements QuizSectionView, Callback {

    public static final String TAG = QuizSectionFragment.class.getName();


    /**
     * Filled during initComponent through the injection component; onViewCreated and every click
     * handler dereference it.
     */
    QuizSectionPresenter presenter;

    /**
     * Bound in onViewCreated; the loading and content methods dereference it, so they must not run
     * before the view exists.
     */
    QuizTypeBinding binding;

    /**
     * Starts as NO_OP so that calls made before onCreateView or after onDestroyView do nothing.
     */
    private ListEventListener listListener = ListEventListener.NO_OP;
    /**
     * Registered as a field initializer because the activity result API needs registration before
     * the fragment is created. Every result, whatever its code, refreshes the section.
     */
    ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this::onQuizResult);


    /**
     * Pull-to-refresh redraws from the presenter and tells the host the list was cleared.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.refresh();
            listListener.onCleared();
        }
    };

    /**
     * Each call runs a new RealmQueries count for the presenter's module id.
     */
    private int countFiles() {
        return RealmQueries.countPendingFiles(1, presenter.getModuleId());
    }


    private void updateEmptyState() {
        // Resets the sync layout to hidden first, so a visible state left from an earlier call
        // does not persist.
        binding.emptySyncLayout.setVisibility(View.GONE);
        binding.empty.getVisibility();
        // When isPublished is false, the empty text replaces the content view; otherwise the
        // content is shown and the sync layout stays hidden.
        if (!presenter.isPublished()) {
            if (!presenter.isPublished()) {
                binding.empty.setText(R.string.section_not_published_yet);
            } else if (countFiles() == 0) {
                binding.empty.setText(R.string.files_not_published_yet);
            } else if (countFiles() > 0) {
                binding.empty.setText(R.string.files_available_for_sync);
                binding.emptySyncLayout.setVisibility(View.VISIBLE);
                binding.fileBadgeCount.setText(String.valueOf(countFiles()));
            } else {
                binding.empty.setText(R.string.folder_empty);
            }
            binding.viewContentText.setVisibility(View.GONE);
            binding.empty.setVisibility(View.VISIBLE);
        } else {
            binding.empty.setVisibility(View.GONE);
            binding.viewContentText.setVisibility(View.VISIBLE);
        }
    }

    private void bindListeners() {
        binding.swipeContentText.setOnRefreshListener(refreshListener);
        // Reports the pending file count to the host once, when the listeners are bound.
        listListener.onPositionChanged(countFiles());
        binding.emptySyncLayout.setOnClickListener(this::onSyncClick);
    }

    private void onSyncClick(View view) {
        requestSync();
    }

    /**
     * A null URL only shows a toast; otherwise a dialog offers the link, with copyLink as its copy
     * action.
     */
    private void onAssessmentClick(View view) {
        String quizUrl = presenter.getQuizUrl();
        if (quizUrl == null) {
            Toast.makeText(getContext(), R.string.assessment_link_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        DialogFactory.createCopyDialog(
                requireContext(), getString(R.string.copy_assessment_link), quizUrl, this::copyLink).show();
    }

    private void onQuizLaunchClick(View view) {
        // Launch and report open the same activity for this section, differing only in the boolean
        // flag: true here, false for the report.
        launcher.launch(QuizWebViewActivity.createIntent(getContext(), presenter.getSectionId(), true));
    }

    private void onQuizReportClick(View view) {
        launcher.launch(QuizWebViewActivity.createIntent(getContext(), presenter.getSectionId(), false));
    }


    /**
     * Result code and data are ignored; any return from the quiz web view redraws the section and
     * clears the host list.
     */
    private void onQuizResult(ActivityResult activityResult) {
        presenter.refresh();
        listListener.onCleared();
    }

    private void copyLink(String url) {
        // Stops if the fragment is detached, since the clipboard service needs a context. A null
        // clipboard service gives an error toast instead.
        if (getContext() == null) {
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("url", url);

        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), getString(R.string.saved), Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(getContext(), getString(R.string.error_clipboard), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Stores the ids and menu flag as arguments, which survive fragment recreation.
     * QuizSectionArguments reads them during injection, and onViewCreated reads the menu flag.
     */
    public static QuizSectionFragment newInstance(int moduleId, int sectionId, boolean withMenu) {
        QuizSectionFragment fragment = new QuizSectionFragment();
        Bundle args = new Bundle();
        args.putInt(QuizSectionArguments.KEY_MODULE, moduleId);
        args.putInt(QuizSectionArguments.KEY_SECTION_ID, sectionId);
        args.putBoolean(QuizSectionArguments.KEY_MENU_OPTION, withMenu);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getScreenAnalyticsId() {
        // Uses the module id, so it returns -1 when the presenter has no module.
        return presenter.getModuleId();
    }

    @Override
    protected void initComponent(AppComponent component) {
        // Builds the component from this fragment's arguments, and the injection sets the
        // presenter field.
        component.createFileListHandler(new QuizSectionArguments(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        // Adds the presenter to the base fragment's Cancellable list; the presenter's cancel
        // disposes its loading-state subscription.
        modules.add(presenter);
    }


    void requestSync() {
        // Delegates to the host listener, so it does nothing when the host does not implement
        // ListEventListener.
        listListener.onRefresh();
    }


    @Override
    public void onSuccess() {
        hideLoading();
    }

    @Override
    public void showLoading() {
        // The guard avoids calling setRefreshing when the spinner is already showing.
        if (!binding.swipeContentText.isRefreshing()) {
            binding.swipeContentText.setRefreshing(true);
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        String title = presenter.getTitle();
        // A null or empty title falls back to the generic content string, and the result becomes
        // the host page title.
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.content);
        }
        host.setPageTitle(title);
        inflater.inflate(R.menu.menu_quiz_section, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Attaches this fragment as overview callback and the activity as list listener when the
        // host supports them; onDestroyView undoes both.
        if (getContext() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getContext()).setOverviewPresenter(this);
        }
        if (getContext() instanceof ListEventListener) {
            listListener = (ListEventListener) getContext();
        }
        return v;
    }


    @Override
    public void onDestroyView() {
        // Replaces the references with Callback.NONE and NO_OP, so the activity and listener no
        // longer point at the destroyed view.
        if (getContext() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getContext()).setOverviewPresenter(Callback.NONE);
        }
        listListener = ListEventListener.NO_OP;
        super.onDestroyView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The sync menu item triggers the same host refresh as a tap on the sync layout.
        if (item.getItemId() == R.id.action_sync) {
            listListener.onRefresh();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding = QuizTypeBinding.bind(view);
        // Starts the presenter's loading-state subscription, which calls refresh whenever a true
        // state arrives.
        presenter.onFinish();

        bindListeners();
        Bundle args = getArguments();
        // Missing arguments mean no options menu.
        boolean withMenu = args != null && args.getBoolean(QuizSectionArguments.KEY_MENU_OPTION, false);
        if (withMenu) {
            setHasOptionsMenu(true);
        }
        // Draws the initial state synchronously through showLoading, showContent and hideLoading,
        // which needs binding to be set above.
        presenter.refresh();
        // Asks the overview activity to refresh its page after this section has been drawn.
        if (getActivity() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getActivity()).refreshPage();
        }
    }

    @Override
    public void hideLoading() {
        if (binding.swipeContentText.isRefreshing()) {
            binding.swipeContentText.setRefreshing(false);
        }
    }

    @Override
    public void showContent() {
        // Rebinds the quiz state and click handlers on every call, then recomputes the empty
        // state.
        binding.viewContentText.bindQuizState(presenter.isCompleted(), presenter.isRetryable(), presenter.isLinkHidden(), presenter.getAdditionalAssessments(), presenter.getAttempts());
        binding.viewContentText.setAssessmentListener(this::onAssessmentClick);
        binding.viewContentText.setQuizLaunchListener(this::onQuizLaunchClick);
        binding.viewContentText.setQuizReportListener(this::onQuizReportClick);
        updateEmptyState();
    }

    @Override
    public void onFailure() {
        showLoading();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_quiz_type;
    }
}
