/*
 * Shows a module's details by building either a full or a compact description view and binding
 * module data, responsible persons, e-learning metrics, grades and certificates into it. Dagger
 * injects the presenter in initComponent. onViewCreated then picks the layout, calls onFinish,
 * wires swipe-to-refresh, binds the actions and refreshes, in that order, because binding reads
 * presenter.getModule(). The host supplies the fullscreen listener and details container when it
 * implements them, and both are reset on teardown. Swipe gestures and returns from the SCORM
 * screen both lead to presenter.refresh.
 */
package com.calrizo.calrizo.ui.module.details;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.binding.ModuleDescriptionBinding;
import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.FullscreenChromeClient;
import com.calrizo.calrizo.util.download.DownloadController;
import com.calrizo.calrizo.data.realmmodels.Responsible;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.elearning.coursewebview.activity.ScormWebViewActivity;
import com.calrizo.calrizo.ui.module.elearning.views.ElearningMetrics;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.CertificateInfo;
import com.calrizo.calrizo.ui.module.grades.gradesfragment.views.GradesOverviewModel;
import com.calrizo.calrizo.ui.module.overview.views.CompactModuleDescriptionView;
import com.calrizo.calrizo.ui.module.overview.views.ModuleDescriptionView;
import com.calrizo.calrizo.ui.module.overview.views.ModuleInfoModel;
import com.calrizo.calrizo.ui.responsible.ResponsibleActivity;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ModuleOverviewFragment extends BaseFragment
    implements ModuleDetailsView, EmptyStateProvider, DownloadController.DownloadHost {

  /**
   * Starts as NONE so attachFrame always receives a listener; onCreateView replaces it with the
   * host when the host implements FullscreenListener, and onDestroyView resets it.
   */
  private FullscreenChromeClient.FullscreenListener hostListener = FullscreenChromeClient.FullscreenListener.NONE;

  @Override
  protected void initComponent(AppComponent component) {
    // ModuleDetailsModule reads the module id from this fragment's arguments, so the arg_module
    // set by newInstance must be present before injection.
    component.createModuleFilePresenter(new ModuleDetailsModule(this))
        .inject(this);
  }

  /**
   * A fragment created without this factory has no arguments and resolves its module id to -1.
   */
  public static ModuleOverviewFragment newInstance(int moduleId) {
    Bundle args = new Bundle();
    args.putInt("arg_module", moduleId);
    ModuleOverviewFragment fragment = new ModuleOverviewFragment();
    fragment.setArguments(args);
    return fragment;
  }

  /**
   * Holds DEFAULT, whose frame is null, until onAttach finds a host implementing DetailsContainer;
   * onDetach restores DEFAULT so this field keeps no reference to the old host.
   */
  private DetailsContainer container = DetailsContainer.DEFAULT;

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // A ModuleOverviewActivity host receives this fragment as its EmptyStateProvider, and this
    // fragment's isEmpty always answers false.
    if (context instanceof ModuleOverviewActivity) {
      ((ModuleOverviewActivity) context).setViewMode(this);
    }
    if (context instanceof DetailsContainer) {
      this.container = (DetailsContainer) context;
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    host.setPageTitle(getString(R.string.module_overview_title));
    getActionBarCompat().setDisplayHomeAsUpEnabled(true);
    inflater.inflate(R.menu.menu_empty, menu);
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    View inflatedView = super.onCreateView(inflater, container, savedInstanceState);
    if (getContext() instanceof FullscreenChromeClient.FullscreenListener) {
      hostListener = (FullscreenChromeClient.FullscreenListener) getContext();
    }
    return inflatedView;
  }

  @Override
  public void onDestroyView() {
    hostListener = FullscreenChromeClient.FullscreenListener.NONE;
    super.onDestroyView();
  }

  @Override
  public void onDetach() {
    // The host's provider is switched back to NONE before super.onDetach runs.
    if (getContext() instanceof ModuleOverviewActivity) {
      ((ModuleOverviewActivity) getContext()).setViewMode(EmptyStateProvider.NONE);
    }
    container = DetailsContainer.DEFAULT;
    super.onDetach();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The binding only exists from here on, so the refresh-indicator methods need the view to have
    // been created.
    binding = ModuleDescriptionBinding.bind(view);
    if (getContext() != null) {
      // At most one of the two description views is created, as the presenter chooses, and none
      // when there is no context; every show method null-checks both, so only the existing one is
      // updated.
      if (presenter.hasOverviewLayout()) {
        overviewView = new ModuleDescriptionView(getContext());
        binding.moduleDescriptionLayout.addView(overviewView);
      } else {
        overviewListView = new CompactModuleDescriptionView(getContext());
        binding.moduleDescriptionLayout.addView(overviewListView);
      }
    }
    // onFinish runs before setupElearning and refresh, so the presenter is started before module
    // data is bound or reloaded.
    presenter.onFinish();
    binding.swipeRefreshLayout.setOnRefreshListener(refreshListener);
    setupElearning();
    presenter.refresh();
  }

  private void setupElearning() {
    bindResponsibleActions();

    // Metrics are built from the course import job id only for e-learning modules; showMetrics
    // then fills whichever description view exists.
    if (presenter.getModule().isELearning()) {
      if (overviewView != null) {
        showMetrics(new ElearningMetrics(presenter.getModule().getCourseImportJobId()));
      }
      if (overviewListView != null) {
        showMetrics(new ElearningMetrics(presenter.getModule().getCourseImportJobId()));
      }
    }
  }

  /**
   * Set in onViewCreated; the two description views stay null when no context was available.
   */
  ModuleDescriptionBinding binding;
  ModuleDescriptionView overviewView;
  CompactModuleDescriptionView overviewListView;

  private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
    @Override
    public void onRefresh() {
      presenter.refresh();
    }
  };

  /**
   * Registered as a field initializer because the Activity Result API requires registration before
   * the fragment is created; the SCORM screen's return triggers presenter.refresh whatever its
   * result.
   */
  ActivityResultLauncher<Intent> resultLauncher =
      registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
          this::onActivityResult);

  private void onActivityResult(ActivityResult result) {
    presenter.refresh();
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_overview;
  }

  @Override
  public boolean isEmpty() {
    return false;
  }

  @Override
  protected void setModules(List<Cancellable> cancellables) {
    cancellables.add(presenter);
  }

  /**
   * Assigned by ModuleDetailsPresenterBinder during initComponent and null before that, so every
   * use must come after injection.
   */
  ModuleDetailsContract presenter;

  private void openResponsible(Responsible responsible) {
    startActivity(ResponsibleActivity.createIntent(getContext(),
        presenter.getModule()
            .getId(),
        responsible));
  }

  private void openScorm(View v) {
    // The presenter hands the e-learning link to this consumer, and the SCORM screen opens through
    // resultLauncher so that returning from it refreshes the details.
    presenter.openElearning(url -> resultLauncher.launch(ScormWebViewActivity.newIntent(getContext(), url)));
  }

  private void openResponsibleList(Responsible responsible) {
    startActivity(ResponsibleActivity.createIntent(getContext(),
        presenter.getModule()
            .getId(),
        responsible));
  }

  private void openScormList(View v) {
    presenter.openElearning(url -> resultLauncher.launch(ScormWebViewActivity.newIntent(getContext(), url)));
  }

  @Override
  public void setRefreshingState(Boolean refreshing) {
    // post runs the change on the layout's UI thread after pending work; setRefreshing then skips
    // calls that would not change the current state.
    binding.swipeRefreshLayout.post(() -> setRefreshing(refreshing));
  }

  private void setRefreshing(Boolean refreshing) {
    if (refreshing != binding.swipeRefreshLayout.isRefreshing()) {
      binding.swipeRefreshLayout.setRefreshing(refreshing);
    }
  }

  @Override
  public void showRefreshing() {
    // Unlike setRefreshingState, these two change the indicator immediately and must be called on
    // the main thread.
    if (!binding.swipeRefreshLayout.isRefreshing()) {
      binding.swipeRefreshLayout.setRefreshing(true);
    }
  }

  @Override
  public void hideRefreshing() {
    if (binding.swipeRefreshLayout.isRefreshing()) {
      binding.swipeRefreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void showMetrics(ElearningMetrics metrics) {
    if (overviewView != null) {
      overviewView.setMetrics(metrics);
    }
    if (overviewListView != null) {
      overviewListView.setMetrics(metrics);
    }
  }

  @Override
  public void showZoom(ModuleInfoModel modelInfo) {
    if (overviewView != null) {
      overviewView.setZoom(modelInfo);
    }
    if (overviewListView != null) {
      overviewListView.setZoom(modelInfo);
    }
  }

  @Override
  public void showGrades(GradesOverviewModel gradesOverview) {
    if (overviewView != null) {
      // Tapping a grade certificate in either view downloads that certificate as a PDF.
      overviewView.setFinalGrade(gradesOverview, info -> {
        openGradeCertificate(info);
      });
    }
    if (overviewListView != null) {
      overviewListView.setFinalGrade(gradesOverview, info -> {
        openGradeCertificateList(info);
      });
    }
  }

  @Override
  public void showResponsibles(List<CertificateInfo> certificates) {
    if (overviewView != null) {
      overviewView.setCertificates(certificates, info -> {
        openCertificateOverview(info);
      });
    }
    if (overviewListView != null) {
      overviewListView.setCertificates(certificates, info -> {
        openCertificateListView(info);
      });
    }
  }

  private void openCertificateOverview(CertificateInfo info) {
    int certificateId = info.getId();
    // The address is the calrizo.api system property, or a built-in base when it is unset,
    // followed by the certificate path and the id, so id 42 ends in certificates/42; the file
    // takes the certificate's name with a .pdf extension.
    String url = System.getProperty("calrizo.api", "https://api.platform.example/") + "certificate/certificates/" + certificateId;
    downloadFile(info.getName(), ".pdf", url);
  }

  private void openCertificateListView(CertificateInfo info) {
    int certificateId = info.getId();
    // Uses the same address scheme as openCertificateOverview.
    String url = System.getProperty("calrizo.api", "https://api.platform.example/") + "certificate/certificates/" + certificateId;
    downloadFile(info.getName(), ".pdf", url);
  }

  private void openGradeCertificate(CertificateInfo info) {
    int certificateId = info.getId();
    String url = System.getProperty("calrizo.api", "https://api.platform.example/") + "certificate/certificates/" + certificateId;
    downloadFile(info.getName(), ".pdf", url);
  }

  private void openGradeCertificateList(CertificateInfo info) {
    int certificateId = info.getId();
    String url = System.getProperty("calrizo.api", "https://api.platform.example/") + "certificate/certificates/" + certificateId;
    downloadFile(info.getName(), ".pdf", url);
  }

  @Override
  public void reloadOverview() {
    // Rebinds the module, responsibles and click handlers from the presenter's current data
    // without starting a new load.
    bindResponsibleActions();
  }

  /**
   * attachFrame receives whatever container and listener are current, which may be DEFAULT's null
   * frame and the NONE listener.
   */
  private void bindResponsibleActions() {
    if (overviewView != null) {
      overviewView.bind(presenter.getModule(), presenter.getResponsibles(), this::openResponsible);
      overviewView.attachFrame(container.getContainer(),hostListener);
      overviewView.setElearningButtonListener(this::openScorm);
    }
    if (overviewListView != null) {
      overviewListView.bind(presenter.getModule(), presenter.getResponsibles(), this::openResponsibleList);
      overviewListView.attachFrame(container.getContainer(),hostListener);
      overviewListView.setElearningButtonListener(this::openScormList);
    }
  }

  @Override
  protected int getScreenAnalyticsId() {
    // Reads the module through the presenter, so it can only run after injection.
    return presenter.getModule()
        .getId();
  }
}
