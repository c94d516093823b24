/*
 * Shows one e-learning section: its metrics card, a button that opens the section content, and an
 * empty state when the section is unpublished. Dagger injects a SectionPresenter through
 * SectionModule in initComponent. onViewCreated binds the layout, shows metrics built from the
 * stored section, wires listeners and asks the presenter to load. The presenter then calls
 * showMetrics and showLoading on the main thread. Sync actions from pull to refresh, the sync row
 * and the menu item go to the hosting context when it implements ListEventListener. Starting a
 * SCORM course asks the presenter for a launch link, opens the web view and reloads when it
 * returns.
 */
package com.calrizo.calrizo.ui.module.section2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.binding.ElearningMetricsBinding;
import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.content.activity.ContentActivity;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.files.list.callbacks.ListEventListener;
import com.calrizo.calrizo.ui.module.status.state.Callback;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class SectionFragment extends BaseFragment implements SectionView, Callback
{

  public static final String TAG = SectionFragment.class.getName();
  /**
   * SectionModule reads the module and section ids with the same literal keys, so a change here
   * must be made there too, or the ids fall back to -1.
   */
  private static final String ARG_MODULE_ID = "arg_module";
  private static final String ARG_SECTION_ID = "arg_section_id";
  private static final String ARG_MENU_OPTION = "arg_menu_option";
  SectionPresenter presenter;
  ElearningMetricsBinding binding;
  /**
   * Starts as a no-op so calls made before onCreateView or after onDestroyView do nothing;
   * onCreateView swaps in the host context when it implements ListEventListener.
   */
  private ListEventListener syncListener = ListEventListener.NO_OP;
  /**
   * Registered in a field initializer because AndroidX requires result launchers to be registered
   * before the fragment is created.
   */
  ActivityResultLauncher<Intent> scormLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
      this::onScormResult);
  /**
   * Pull to refresh reloads the presenter's data and calls onCleared on the sync listener.
   */
  private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener()
  {
    @Override
    public void onRefresh()
    {
      presenter.loadData();
      syncListener.onCleared();
    }
  };




  @Override
  protected int getContentLayoutId()
  {
    return R.layout.fragment_elearning_type;
  }

  /**
   * Create a new instance of elearning section.
   */
  public static SectionFragment newInstance(int moduleId, int sectionId, boolean includeMenu)
  {
    // includeMenu is read back in onViewCreated to decide whether the options menu with the sync
    // action is shown.
    SectionFragment fragment = new SectionFragment();
    Bundle args = new Bundle();
    args.putInt(ARG_MODULE_ID, moduleId);
    args.putInt(ARG_SECTION_ID, sectionId);
    args.putBoolean(ARG_MENU_OPTION, includeMenu);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected void setModules(List<Cancellable> modules)
  {
    modules.add(presenter);
  }

  @Override
  protected void initComponent(AppComponent appComponent)
  {
    // Builds the module subcomponent around this fragment and injects the presenter field;
    // SectionModule reads this fragment's arguments, so they must be set first, as newInstance
    // does.
    appComponent.createModuleDetailsHolder(new SectionModule(this)).inject(this);
  }

  @Override
  protected int getScreenAnalyticsId()
  {
    return presenter.getModuleId();
  }

  /**
   * Update view based on data available from the presenter
   */
  private void updateView()
  {
    // The sync row is hidden at the start of every update so an earlier state does not linger.
    binding.emptySyncLayout.setVisibility(View.GONE);

    // A section missing from the store counts as published (see SectionPresenterImpl.isPublished);
    // for an unpublished one the empty text is shown and the metrics card and notes button are
    // hidden, and the reverse otherwise.
    if (!presenter.isPublished()) {
      if (!presenter.isPublished())
      {
        binding.empty.setText(R.string.section_not_published_yet);
      }else if (getSyncCount() == 0)
      {
        binding.empty.setText(R.string.files_not_published_yet);
      }

      else if (getSyncCount() > 0)
      {
        binding.empty.setText(R.string.files_available_for_sync);
        binding.emptySyncLayout.setVisibility(View.VISIBLE);
        binding.fileBadgeCount.setText(String.valueOf(getSyncCount()));
      } else
      {
        binding.empty.setText(R.string.folder_empty);
      }


      binding.viewElearningMetrics.setVisibility(View.GONE);
      binding.goToNotes.setVisibility(View.GONE);

      binding.empty.setVisibility(View.VISIBLE);

    } else {
      binding.empty.setVisibility(View.GONE);
      binding.viewElearningMetrics.setVisibility(View.VISIBLE);
      binding.goToNotes.setVisibility(View.VISIBLE);

    }

  }

  private void setupListeners()
  {
    binding.swipeContentText.setOnRefreshListener(refreshListener);
    // Reports the module's pending-file count to the host; syncListener is already the host here
    // because onCreateView runs before onViewCreated.
    syncListener.onPositionChanged(getSyncCount());
    binding.emptySyncLayout.setOnClickListener(this::onSyncClicked);
    binding.goToNotes.setOnClickListener(this::onOpenClicked);
  }

  private void onSyncClicked(View view)
  {
    syncListener.onRefresh();
  }

  private void onOpenClicked(View view)
  {
    openSection();
  }

  private void onScormClicked(View view)
  {
    // The web view opens with the launch link the server answers when the course starts. Closing
    // the web view triggers a reload in onScormResult.
    presenter.importCourse(url -> scormLauncher.launch(ScormWebViewActivity.newIntent(getContext(), url)));
  }

  private void onScormResult(ActivityResult result)
  {
      // The result code is not checked, so any return from the web view reloads the metrics and
      // clears the sync listener.
      presenter.loadData();
      syncListener.onCleared();
  }

  private int getSyncCount()
  {
    // Queries the store on every call, so each use in updateView counts again.
    return RealmQueries.countPendingFiles(1, presenter.getModuleId());
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // The overview activity holds this fragment as its overview presenter while the view exists;
    // onDestroyView swaps in NONE.
    if (getContext() instanceof ModuleOverviewActivity)
    {
      ((ModuleOverviewActivity) getContext()).setOverviewPresenter(this);
    }

    if (getContext() instanceof ListEventListener)
    {
      syncListener = (ListEventListener) getContext();
    }

    return view;
  }

  @Override
  public void onDestroyView()
  {
    if (getContext() instanceof ModuleOverviewActivity)
    {
      ((ModuleOverviewActivity) getContext()).setOverviewPresenter(NONE);
    }
    syncListener = ListEventListener.NO_OP;
    super.onDestroyView();
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
  {

    String title = presenter.getTitle();
    // Title is the section name, else the module name; an empty result falls back to the generic
    // content string.
    String pageTitle = TextUtils.isEmpty(title) ? getString(R.string.content) : title;
    host.setPageTitle(pageTitle);

    inflater.inflate(R.menu.menu_quiz_section, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item)
  {
    int id = item.getItemId();
    if (id == R.id.action_sync)
    {
      // Sync is delegated to the host and the menu event consumed.
      syncListener.onRefresh();
      return true;
    }

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState)
  {
    super.onViewCreated(view, savedInstanceState);

    // binding must be set before presenter.onFinish, which can call showMetrics and so touch the
    // views.
    binding = ElearningMetricsBinding.bind(view);

    // Drops any earlier subscriptions and shows metrics from the stored section before the
    // repository load below.
    presenter.onFinish();

    setupListeners();

    Bundle args = getArguments();
    // Missing arguments or a missing flag mean no options menu.
    boolean enableMenu = args != null && args.getBoolean(ARG_MENU_OPTION, false);
    if (enableMenu)
    {
      setHasOptionsMenu(true);
    }

    // Clears the presenter's disposable set and subscribes to toasts, the loading flag and the
    // section metrics.
    presenter.loadData();

    if (getActivity() instanceof ModuleOverviewActivity)
    {
      ((ModuleOverviewActivity) getActivity()).refreshPage();
    }
  }

  void openSection()
  {
    // Opens the content screen for this module and section.
    startActivity(ContentActivity.createIntent(getContext(), presenter.getModuleId(),
        presenter.getSectionId(), null));
  }

  public void showRefreshing()
  {
    // The show and hide helpers check the current state first so setRefreshing is only called on a
    // change.
    if (!binding.swipeContentText.isRefreshing())
    {
      binding.swipeContentText.setRefreshing(true);
    }
  }

  private void setRefreshingState(boolean loading)
  {
    if (loading != binding.swipeContentText.isRefreshing())
    {
      binding.swipeContentText.setRefreshing(loading);
    }
  }

  public void hideRefreshing()
  {
    if (binding.swipeContentText.isRefreshing())
    {
      binding.swipeContentText.setRefreshing(false);
    }
  }

  @Override
  public void onSuccess()
  {
    hideRefreshing();
  }

  @Override
  public void onFailure()
  {
    showRefreshing();
  }

  @Override
  public void showLoading(boolean loading)
  {
    // Posted through the swipe layout so it runs later on the UI thread; setRefreshingState then
    // skips a call that would not change the state.
    binding.swipeContentText.post(() -> setRefreshingState(loading));
  }

  @Override
  public void showMetrics(ElearningMetrics metrics)
  {
    binding.viewElearningMetrics.setMetrics(metrics);
    // The launch button is rebound on each metrics update, then visibility is recomputed from the
    // published state.
    binding.viewElearningMetrics.setButtonClickListener(this::onScormClicked);
    updateView();
  }
}
