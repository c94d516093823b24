/*
 * Shows one module's sections in a swipe-to-refresh list and reports to whichever host activity
 * implements the optional listener interfaces. newInstance stores the module id, section id and
 * menu flag in the arguments, and SectionListModule reads them in initComponent to build the
 * presenter. onViewCreated binds the layout and sets up the content and the list, then calls
 * presenter.refresh. That call comes straight back to onContentLoaded, which fills the adapter
 * from Realm and updates the empty view. Host references are picked up in onCreateView and reset
 * in onDestroyView.
 */
package com.calrizo.calrizo.ui.module.sectionlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.binding.SectionListBinding;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.data.realmmodels.SectionInfoDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewListener;
import com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter.SectionClickListener;
import com.calrizo.calrizo.ui.module.content.contentsectionlist.adapter.SectionPlaceholderAdapter;
import com.calrizo.calrizo.ui.module.files.list.callbacks.ListEventListener;
import com.calrizo.calrizo.ui.module.status.state.Callback;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class SectionListFragment extends BaseFragment implements
  SectionListCallbacks,
  Callback,
  SectionClickListener {

  private SectionPlaceholderAdapter adapter;
  /**
   * The no-op defaults stand in until onCreateView finds a host implementing each interface, so
   * calls on these fields need no null checks.
   */
  private ListEventListener overviewHost = ListEventListener.NO_OP;
  private SelectionListener bottomSheetHost = SelectionListener.NO_OP;
  private ModuleOverviewListener moduleHost = ModuleOverviewListener.EMPTY;

  SectionListPresenter presenter;

  SectionListBinding binding;

  /**
   * Counts pending files of folder type 1 for the presenter's module id, which is -1 when the
   * presenter has no module.
   */
  private int getFileCount() {
    return RealmQueries.countPendingFiles(1, presenter.getModuleId());
  }

  /**
   * With false, only a visible empty view is hidden. With true, isSyncAvailable returns false, so
   * the list is shown and the empty view hidden without reading the file count.
   */
  private void updateEmptyState(boolean shouldUpdate) {
    if (binding.emptyView.getVisibility() == View.VISIBLE && !shouldUpdate) {
      binding.emptyView.setVisibility(View.GONE);
    } else if (shouldUpdate) {
      if (this.isSyncAvailable()) {
        // A negative count falls through to the folder-empty text.
        if (getFileCount() == 0) {
          binding.emptyView.setText(R.string.files_not_published_yet);
        } else if (getFileCount() > 0) {
          binding.emptyView.setText(R.string.files_available_for_sync);
        } else {
          binding.emptyView.setText(R.string.folder_empty);
        }
        binding.sectionList.setVisibility(View.GONE);
        binding.emptyView.setVisibility(View.VISIBLE);
      } else {
        binding.emptyView.setVisibility(View.GONE);
        binding.sectionList.setVisibility(View.VISIBLE);
      }
    }
  }

  private boolean hasMenuOption() {
    // False when the fragment has no arguments or the flag was never stored.
    return getArguments() != null && getArguments().getBoolean("arg_menu_option", false);
  }

  private void setupRecyclerView() {
    adapter = new SectionPlaceholderAdapter();
    // Stable ids are set before setAdapter, because RecyclerView refuses this change once the
    // adapter has observers.
    adapter.setHasStableIds(true);
    binding.swipeSectionsList.setOnRefreshListener(refreshListener);

    final DividerItemDecoration dividerItemDecoration =
      new DividerItemDecoration(
        requireActivity(),
        DividerItemDecoration.VERTICAL
      );

    binding.sectionList.addItemDecoration(dividerItemDecoration);
    binding.sectionList.setHasFixedSize(true);
    binding.sectionList.setLayoutManager(new LinearLayoutManager(getContext()));
    binding.sectionList.setAdapter(adapter);
    // Item clicks come back to onSectionClick.
    adapter.addListener(this);
  }

  private void updateMenuOptions() {
    if (hasMenuOption()) {
      moduleHost.showDetailPane();
      moduleHost.setContentTitle(presenter.getTitle());
    } else {
      moduleHost.hideDetailPane();
    }
  }

  private void setupContent() {
    binding.swipeSectionsList.setOnRefreshListener(refreshListener);
    // Reports the pending-file count to the overview host before the detail pane is shown or
    // hidden.
    overviewHost.onPositionChanged(getFileCount());
    updateMenuOptions();
  }

  /**
   * These argument keys are the ones SectionListModule and hasMenuOption read back; a missing
   * module or section key reads as -1.
   */
  public static SectionListFragment newInstance(
    int moduleId,
    int sectionId,
    boolean menuOption
  ) {
    SectionListFragment fragment = new SectionListFragment();
    Bundle args = new Bundle();
    args.putInt("arg_module", moduleId);
    args.putInt("arg_section_id", sectionId);
    args.putBoolean("arg_menu_option", menuOption);
    fragment.setArguments(args);
    return fragment;
  }

  private void storeMenuOption(final boolean hasOptionsMenu) {
    // Without arguments the requested flag is dropped and hasMenuOption stays false.
    if (getArguments() != null) {
      getArguments().putBoolean("arg_menu_option", hasOptionsMenu);
    }
  }

  @Override
  protected int getScreenAnalyticsId() {
    return presenter.getModuleId();
  }

  @Override
  protected void initComponent(AppComponent component) {
    // The module wraps this fragment, so the presenter built from it reads this fragment's
    // arguments and calls back into it.
    component
      .createModuleCardPresenter(new SectionListModule(this))
      .onFragmentAttached(this);
  }

  @Override
  protected void setModules(List<Cancellable> modules) {
    // Registers the presenter as a Cancellable with the base fragment.
    modules.add(presenter);
  }

  @Override
  public void onSuccess() {
    hideRefreshing();
  }

  public void showRefreshing() {
    if (!binding.swipeSectionsList.isRefreshing()) {
      binding.swipeSectionsList.setRefreshing(true);
    }
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);
    // Each interface the host implements replaces its no-op default; a host implementing none
    // leaves all the defaults in place.
    if (getContext() instanceof ModuleOverviewActivity) {
      ((ModuleOverviewActivity) getContext()).setOverviewPresenter(this);
    }
    if (getContext() instanceof ListEventListener) {
      overviewHost = ((ListEventListener) getContext());
    }
    if (getContext() instanceof SelectionListener) {
      bottomSheetHost = (SelectionListener) getContext();
    }
    if (getContext() instanceof ModuleOverviewListener) {
      moduleHost = ((ModuleOverviewListener) getContext());
    }
    return view;
  }

  @Override
  public void onDestroyView() {
    // Clears the activity's overview callback and resets two hosts to no-ops, so they are not
    // called after the view is gone.
    if (getContext() instanceof ModuleOverviewActivity) {
      ((ModuleOverviewActivity) getContext()).setOverviewPresenter(Callback.NONE);
    }
    overviewHost = ListEventListener.NO_OP;
    bottomSheetHost = SelectionListener.NO_OP;
    super.onDestroyView();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // binding must be assigned here, because setupContent and setupRecyclerView both use it.
    this.binding = SectionListBinding.bind(view);
    this.presenter.onFinish();

    setupContent();
    setupRecyclerView();
    // Runs last because refresh calls onContentLoaded at once, and that method needs the adapter
    // built by setupRecyclerView.
    presenter.refresh();
  }

  public void hideRefreshing() {
    if (binding.swipeSectionsList.isRefreshing()) {
      binding.swipeSectionsList.setRefreshing(false);
    }
  }

  @Override
  public void onContentLoaded() {
    // Marks the presenter's section as selected, then loads this module's sections from Realm.
    adapter.setSelectedId(presenter.getSectionId());
    adapter.setItems(RealmQueries.getModuleSections(presenter.getModuleId()));
    updateEmptyState(true);
  }

  @Override
  public void onFailure() {
    // A failure shows the refresh spinner; onSuccess hides it.
    showRefreshing();
  }

  @Override
  public void setHasOptionsMenu(final boolean hasMenu) {
    // The fragment never asks for an options menu itself. The requested flag is stored in the
    // arguments and only decides whether the host shows the detail pane.
    super.setHasOptionsMenu(false);
    storeMenuOption(hasMenu);
    updateMenuOptions();
  }

  @Override
  public void onSectionClick(final SectionInfoDb section) {
    // Accessible sections go to the bottom-sheet host as a checked item; others only show a toast.
    if (section.isAccessibleByModule()) {
      CheckItem item = new CheckItem(section.getId(), section.getName(), true, section.getSort());
      bottomSheetHost.onSectionSelected(item, section.getId());
    } else {
      Toast.makeText(getContext(), getString(R.string.section_disabled), Toast.LENGTH_SHORT).show();
    }
  }

  /**
   * A swipe reloads through the presenter, then tells the overview host that its state was
   * cleared.
   */
  private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        presenter.refresh();
        overviewHost.onCleared();
      }
    };

  /**
   * Always false, which fixes the branch that updateEmptyState takes.
   */
  private boolean isSyncAvailable() {
    return false;
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_section_list;
  }
}
