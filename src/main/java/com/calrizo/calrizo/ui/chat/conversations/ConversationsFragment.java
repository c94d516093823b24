/*
 * Screen that lists participants for starting a conversation, filters them from a search field and
 * opens the chat web view for the chosen one. Injection in initComponent supplies the presenter.
 * onViewCreated then binds the layout, sets up the list and triggers the first load. The presenter
 * calls back through ConversationsView to fill the adapter, toggle the refresh spinner and open a
 * conversation. List taps and pull-to-refresh go back to the presenter, which is also registered
 * as a Cancellable in setModules.
 */
package com.calrizo.calrizo.ui.chat.conversations;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calrizo.calrizo.binding.ConversationsBinding;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.data.realmmodels.Participant;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.chat.webview.ChatWebViewFragment;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.participants.adapter.OnParticipantClickListener;
import com.calrizo.calrizo.ui.participants.adapter.ParticipantListAdapter;
import com.calrizo.raumgestalter.R;

import java.util.List;

public class ConversationsFragment extends ScreenFragment implements ConversationsView, OnParticipantClickListener {

  public static final String TAG = ConversationsFragment.class.getSimpleName();

  /**
   * Set in onViewCreated; every view method below dereferences it, so none of them may run before
   * the view exists.
   */
  ConversationsBinding binding;
  /**
   * Filled by ConversationsFragmentPresenterInjector during initComponent; onViewCreated,
   * setModules and the options menu all use it.
   */
  ConversationsPresenter presenter;

  /**
   * Created in setupViews; filterParticipants and showParticipants rely on it being there.
   */
  ParticipantListAdapter adapter;
  /**
   * Shows exactly one of the list and the empty view, so an empty result swaps the list for the
   * placeholder instead of showing a blank list.
   */
  private void toggleEmptyState(boolean empty) {
    if (empty) {
      binding.conversationsList.setVisibility(View.GONE);
      binding.emptyView.setVisibility(View.VISIBLE);
    } else {
      binding.emptyView.setVisibility(View.GONE);
      binding.conversationsList.setVisibility(View.VISIBLE);
    }
  }


  private void setupViews() {
    if(getActivity() instanceof DashboardActivity){
      ((DashboardActivity)getActivity()).showBackArrow();
    }

    // The options menu is requested only when an action bar exists, so without one
    // onCreateOptionsMenu and the search binding are never reached.
    if (getActionBarCompat() != null) {
      getActionBarCompat().setTitle(getString(R.string.start_conversation));
      setHasOptionsMenu(true);
    }
    adapter = new ParticipantListAdapter();
    // Stable ids must be set before the adapter is attached to the RecyclerView, which rejects the
    // change once observers are registered.
    adapter.setHasStableIds(true);

    // Pull-to-refresh reruns the same presenter load that runs on first display.
    binding.refreshLayout.setOnRefreshListener(this::reloadParticipants);
    binding.conversationsList.setHasFixedSize(true);
    binding.conversationsList.setAdapter(adapter);
    binding.conversationsList.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter.addClickListener(this);
  }

  private void reloadParticipants() {
    presenter.loadParticipants();
  }

  /**
   * The arguments bundle stays empty; this screen takes no parameters.
   */
  public static ConversationsFragment newInstance() {
    ConversationsFragment fragment = new ConversationsFragment();
    Bundle args = new Bundle();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public void filterParticipants(String text) {
    // Reached on the main thread after the presenter's 300 ms debounce; the query goes to the
    // adapter's Filter.
    adapter.getFilter().filter(text);
  }

  @Override
  public void onParticipantClick(Participant participant) {
    // Only the id goes to the presenter; on success it comes back through openConversation with
    // the same id.
    presenter.startConversation(participant.getId());
  }

  @Override
  protected void initComponent(AppComponent appComponent) {
    // Passing this into the module makes the fragment the ConversationsView that the presenter is
    // built with.
    ConversationsComponent conversationsComponent = appComponent.createChatRoomPresenter(new ConversationsModule(this));
    conversationsComponent.inject(this);
  }

  @Override
  protected void setModules(List<Cancellable> modules) {
    // Registers the presenter with the base class as a Cancellable.
    modules.add(presenter);
  }

  @Override
  protected int getContentLayoutId() {
    return R.layout.fragment_conversations;
  }

  @Override
  protected int getScreenAnalyticsId() {
    return 0;
  }

  @Override
  public void showParticipants(List<Participant> items) {
    // toggleEmptyState then sets visibility from the new list, so an empty list shows emptyView.
    adapter.setItems(items);
    toggleEmptyState(items.isEmpty());
  }

  public void startRefresh() {
    // The guard avoids re-setting a state the layout already has; showRefresh and hideRefresh
    // reach here from the presenter's subscribe and finally hooks.
    if (!binding.refreshLayout.isRefreshing()) {
      binding.refreshLayout.setRefreshing(true);
    }
  }

  public void stopRefresh() {
    if (binding.refreshLayout.isRefreshing()) {
      binding.refreshLayout.setRefreshing(false);
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
    inflater.inflate(R.menu.menu_community, menu);

    // The search item is wired only when its action view is a SearchView; otherwise the menu shows
    // without filtering.
    MenuItem item = menu.findItem(R.id.action_search);
    if (item != null && item.getActionView() instanceof SearchView) {
      SearchView searchView = (SearchView) item.getActionView();
      // Removes the default width cap so the expanded search field can span the toolbar.
      searchView.setMaxWidth(Integer.MAX_VALUE);
      attachSearchMenuListener(searchView, menu);

      // Each menu creation adds one more query subscription to the presenter's search container,
      // which keeps it until cancel.
      presenter.attachSearchView(searchView);
    }
    super.onCreateOptionsMenu(menu, inflater);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    return super.onOptionsItemSelected(item);
  }

  @Override public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The binding comes first because setupViews dereferences it.
    binding = ConversationsBinding.bind(view);

    setupViews();
    // onFinish is empty in ConversationsPresenterImpl; loadParticipants then shows the spinner and
    // fills the list.
    presenter.onFinish();
    presenter.loadParticipants();
  }

  @Override public void hideRefresh() {
    stopRefresh();
  }

  @Override public void showRefresh() {
    startRefresh();
  }

  @Override public void openConversation(int userId) {
    if(getActivity() instanceof DashboardActivity) {
      // The top back stack entry is popped before the replace. The chat opens with openedFrom -1,
      // so opened_from is left out, and conversationType "userId" makes the id go out under the
      // query key userId.
      getParentFragmentManager().popBackStack();
      ((DashboardActivity) getActivity()).replaceFragmentWithAnimation(
          ChatWebViewFragment.TAG, ChatWebViewFragment.newInstance(userId, -1, "userId"), false, true);
    }
  }
}
