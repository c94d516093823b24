/*
 * Shows the user's conversations as a pull-to-refresh list fed by ConversationListPresenter.
 * initComponent injects the presenter, and onViewCreated wires the list, scrolling and refresh
 * before starting the presenter, which then calls showConversations and showListLoading. Scrolling
 * to the last row asks for more rows, pulling down reloads, and every change of the search text
 * reloads for that text. A tap on a row opens the chat screen through InboxActivity.
 */
package com.calrizo.calrizo.ui.chat.conversationlist;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.base.ScreenFragment;
import com.calrizo.calrizo.binding.ConversationItemBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.ui.chat.InboxActivity;
import com.calrizo.calrizo.ui.chat.conversations.adapter.ConversationItem;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The inbox inside the dashboard (drawer "Inbox", or a chat push): the user's conversations with
 * search and paging; tapping one opens it in the chat screen.
 */
public class ConversationsFragment extends ScreenFragment {

    public static final String TAG = "ConversationsFragment";

    /**
     * Package-private so that ConversationsFragmentInjector can set it; it stays null until
     * initComponent has run.
     */
    ConversationListPresenter presenter;

    /**
     * The rows on screen: showConversations replaces its content, while the adapter and the scroll
     * listener read it.
     */
    private final List<ConversationItem> items = new ArrayList<>();
    private final ConversationAdapter adapter = new ConversationAdapter();
    private SwipeRefreshLayout refreshLayout;
    private TextView emptyView;

    /**
     * The arguments name a conversation to open (user id, type "userId"/"groupId"/"moduleId",
     * conversation id); -1 opens the list alone.
     */
    public static ConversationsFragment newInstance(int userId, String conversationType, int conversationId) {
        ConversationsFragment fragment = new ConversationsFragment();
        Bundle args = new Bundle();
        args.putInt("arg_user_id", userId);
        args.putString("arg_conversation_type", conversationType);
        args.putInt("arg_conversation_id", conversationId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_conversation_list;
    }

    @Override
    protected int getScreenAnalyticsId() {
        return 0;
    }

    @Override
    protected void initComponent(AppComponent appComponent) {
        // Builds the list component around a module holding this fragment and injects the
        // presenter field.
        appComponent.createChatListPresenter(new ConversationListModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> modules) {
        modules.add(presenter);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The drawer indicator is switched on only when the host is the dashboard; other hosts are
        // left unchanged.
        if (getActivity() instanceof DashboardActivity) {
            ((DashboardActivity) getActivity()).showDrawerIndicator();
        }
        if (getActionBarCompat() != null) {
            getActionBarCompat().setTitle(getString(R.string.inbox_title));
            setHasOptionsMenu(true);
        }
        refreshLayout = view.findViewById(R.id.refresh_conversations);
        emptyView = view.findViewById(R.id.empty);
        RecyclerView list = view.findViewById(R.id.rv_conversations);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        list.setAdapter(adapter);
        list.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count, and only while the refresh spinner is off. With 15
                // rows, a last visible position of 14 gives 14 >= 14, so loadMore runs.
                if (dy > 0 && !refreshLayout.isRefreshing()
                        && layoutManager.findLastVisibleItemPosition() >= items.size() - 1) {
                    presenter.loadMore();
                }
            }
        });
        // A pull-down gesture reloads through presenter.refresh with the current search.
        refreshLayout.setOnRefreshListener(presenter::refresh);
        // Runs last because the presenter's streams may call showConversations and showListLoading
        // right away, and those need emptyView and refreshLayout, which are set above.
        presenter.onFinish();
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        inflater.inflate(R.menu.menu_conversation_list, menu);
        MenuItem item = menu.findItem(R.id.action_search);
        if (item != null && item.getActionView() instanceof SearchView) {
            SearchView searchView = (SearchView) item.getActionView();
            searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    presenter.onSearch(query);
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    // Every keystroke triggers a reload, not only submit; returning true marks
                    // both events as handled.
                    presenter.onSearch(newText);
                    return true;
                }
            });
        }
        super.onCreateOptionsMenu(menu, inflater);
    }

    public void showConversations(List<ConversationItem> conversations) {
        // Each delivery replaces the whole list, so the presenter must send every row and not just
        // a new page.
        items.clear();
        items.addAll(conversations);
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
    }

    public void showListLoading(boolean loading) {
        refreshLayout.setRefreshing(loading);
    }

    /**
     * The number at the end of a chat id ("user-4" gives 4, "moduleId-10" gives 10), or -1.
     */
    static int parseId(String chatId) {
        // Null or empty input returns -1 before any parsing.
        if (TextUtils.isEmpty(chatId)) {
            return -1;
        }
        try {
            // Takes the text after the last hyphen, or the whole string when there is none, so
            // "42" gives 42 and "abc-x" fails to parse and gives -1.
            return Integer.parseInt(chatId.substring(chatId.lastIndexOf('-') + 1));
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private void openConversation(ConversationItem item) {
        // The row's user id is reduced to its number for the chat screen, and the second int
        // passed here is always -1.
        startActivity(InboxActivity.createIntent(requireContext(), parseId(item.getUserId()), -1, item.getType()));
    }

    /**
     * Reads items by position; its row views are plain inflated layouts with no holder fields.
     */
    private class ConversationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_conversation, parent, false);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ConversationItem item = items.get(position);
            // The binding is looked up again on each bind instead of being kept in the holder.
            ConversationItemBinding binding = ConversationItemBinding.bind(holder.itemView);
            binding.chatParticipantName.setText(item.getName());
            binding.lastMessage.setText(item.getLastMessage());
            binding.chatDate.setText(DateUtils.formatDate(new Date(item.getCreatedAt())));
            String name = item.getName() == null ? "" : item.getName().trim();
            // The initial is the first character of the trimmed name, or blank when the name is
            // null or only spaces.
            binding.initialsIfNeeded.setText(name.isEmpty() ? "" : name.substring(0, 1));
            holder.itemView.findViewById(R.id.badge_layout).setVisibility(item.getUnreadCount() > 0 ? View.VISIBLE : View.GONE);
            // The listener is set again on each bind, so a recycled row opens the conversation it
            // currently shows.
            holder.itemView.setOnClickListener(v -> openConversation(item));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }
}
