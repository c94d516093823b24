/*
 * Shows the event schedule as a list, plus a tablet calendar widget when the layout has one. The
 * presenter loads events and calls showEvents, which hands the list to a background thread. There
 * the rows are built into a ScheduleDayModel, and the result is posted back to the UI thread for
 * binding. The model lives in the scheduleDays field, which is written on the background thread
 * and read on the UI thread by scrolling and selection code. onViewCreated registers the presenter
 * with its loader before asking it to refresh. Scrolling keeps the month title and the adapter's
 * current date in step, and updateCurrentEvent moves the highlight to the running event.
 */
package com.calrizo.calrizo.ui.module.schedule;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.calrizo.calrizo.binding.ScheduleFragmentBinding;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.BaseFragment;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.CalendarUtils;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.util.DialogFactory;
import com.calrizo.calrizo.util.DrawableDecorator;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckDialog;
import com.calrizo.calrizo.ui.common.views.datepicker.DatePickerBottomSheet;
import com.calrizo.calrizo.ui.dashboard.DashboardActivity;
import com.calrizo.calrizo.ui.globalcalendar.GlobalCalendarActivity;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.calrizo.ui.module.eventdetails.EventDetailsActivity;
import com.calrizo.calrizo.ui.module.schedule.list.DateEventItem;
import com.calrizo.calrizo.ui.module.schedule.list.ScheduleAdapter;
import com.calrizo.calrizo.ui.module.schedule.list.ScheduleDayListener;
import com.calrizo.calrizo.ui.module.schedule.list.ScheduleDayModel;
import com.calrizo.calrizo.ui.module.schedule.list.ScheduleDaysBuilder;
import com.calrizo.calrizo.ui.module.status.state.Readiness;
import com.calrizo.raumgestalter.R;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

public class ScheduleFragment extends BaseFragment implements ScheduleView, ScheduleDayListener,
        Readiness {

    private ScheduleFragmentBinding binding;
    private ScheduleAdapter adapter;
    /**
     * Set to an empty model in onViewCreated, so scrollToDate and updateCurrentEvent have one
     * before the first load finishes; buildScheduleDays replaces it.
     */
    private ScheduleDayModel scheduleDays;
    /**
     * Starts as SearchViewProvider.DEFAULT and is reset to it on detach, so getSearchView() can be
     * called without a null check on the provider.
     */
    private SearchViewProvider searchViewProvider = SearchViewProvider.DEFAULT;

    /**
     * Assigned by ScheduleFragmentInjector.injectPresenter; every presenter call in this class
     * assumes it is already set.
     */
    SchedulePresenter presenter;

    /**
     * Holds the decorator that CalendarUtils.addHighlightDecorator last returned, so it is passed
     * back on the next call; stays null until updateSelectedDecorator stores a result.
     */
    private DrawableDecorator dateDecorator = null;

    /**
     * Cleared the first time a bound model is laid out, so the automatic jump to the model's
     * scroll position happens once per fragment instance; later reloads from filters, search or
     * refresh keep the user's place.
     */
    private boolean scrollPending = true;

    /**
     * Pull-to-refresh re-runs the presenter's load; the spinner is turned off by hideLoading when
     * the presenter reports the load finished or failed.
     */
    private final SwipeRefreshLayout.OnRefreshListener refreshListener = new SwipeRefreshLayout.OnRefreshListener() {
        @Override
        public void onRefresh() {
            presenter.refresh();
        }
    };

    private void setupActionBar() {
        // The title and options menu are set here only when an action bar exists and the host is
        // DashboardActivity.
        if (getActionBarCompat() != null) {
            if (getActivity() instanceof DashboardActivity) {
                getActionBarCompat().setTitle(R.string.calendar);
                setHasOptionsMenu(true);
            }
        }
    }

    private void setupViews() {
        setupActionBar();
        // Sets an initial month title from the current date, before any scroll event can update
        // it.
        updateMonthTitle(Calendar.getInstance());
        adapter = new ScheduleAdapter();
        // Stable ids let RecyclerView keep each row's identity across setItems calls.
        adapter.setHasStableIds(true);
        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.rvSchedule.setLayoutManager(layoutManager);
        binding.rvSchedule.setAdapter(adapter);

        binding.refreshSchedule.setOnRefreshListener(refreshListener);
        // Tells RecyclerView that changes to its items do not change its own size.
        binding.rvSchedule.setHasFixedSize(true);

        adapter.setListener(this);

        binding.rvSchedule.addOnScrollListener(createScrollListener());
        setupCalendarView();

        // Inside ModuleOverviewActivity the calendar-sheet button is hidden; every other host
        // shows it.
        int moduleButtonsVisibility = getActivity() instanceof ModuleOverviewActivity ? View.GONE :
                View.VISIBLE;

        binding.filterEventsBtn.setVisibility(moduleButtonsVisibility);

        binding.goToCurrentDay.setOnClickListener(this::onCurrentDayClick);
        binding.filterEvents.setOnClickListener(this::onFilterClick);
        binding.filterEventsBtn.setOnClickListener(this::onCalendarSheetClick);
    }

    private void onCurrentDayClick(View view) {
        scrollToToday();
    }

    private void onFilterClick(View view) {
        showFilterSheet();
    }

    private void onCalendarSheetClick(View view) {
        showCalendarSheet();
    }

    private void applyScheduleDays() {
        bindScheduleDays(scheduleDays);
    }

    /**
     * Used as the callback of the export guide dialog; if no clipboard service is returned, an
     * error toast is shown and nothing is copied.
     */
    private void copyToClipboard(String url) {
        ClipboardManager clipboard = (ClipboardManager) requireContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("url", url);
        if (clipboard != null) {
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getContext(), getString(R.string.saved), Toast.LENGTH_SHORT)
                    .show();
        } else {
            Toast.makeText(getContext(), getString(R.string.error_clipboard),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Writes the full month name in the given locale, for example "March" for an English locale
     * and a March date.
     */
    private void setMonthTitle(Calendar calendar, Locale locale) {
        binding.filterMonth.setText(calendar.getDisplayName(Calendar.MONTH, Calendar
                .LONG_FORMAT, locale));
    }

    private void updateSelectedDecorator(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        dateDecorator = CalendarUtils
                .addHighlightDecorator(getActivity(), getContext(), binding.materialCalendarView, date, dateDecorator,
                        R.drawable.background_circle_light_primary);
    }

    /**
     * A tap on a tablet calendar day scrolls the list to that date.
     */
    private void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected) {
        scrollToDate(CalendarUtils.toDate(date));
    }

    /**
     * Runs on a background thread (see processEventsInBackground); only the adapter update is
     * posted to the UI thread. If the activity is gone, nothing is built or bound.
     */
    private void buildScheduleDays(List<ScheduleEventDb> events) {
        BaseActivity activity = (BaseActivity) getActivity();
        if (activity == null) {
            return;
        }
        // applyScheduleDays reads the field only when the posted runnable runs, so it binds
        // whichever model was stored last.
        scheduleDays = ScheduleDaysBuilder.build(events, activity.resolveLanguage(activity));

        activity.runOnUiThread(this::applyScheduleDays);
    }

    /**
     * Items are set at once. The listener then waits for the next layout pass, reapplies the
     * selected row and, only while scrollPending is true, scrolls to the model's scroll position.
     * It removes itself, so each bind runs it once; with a null model, the adapter is left
     * unchanged.
     */
    private void bindScheduleDays(ScheduleDayModel model) {
        binding.rvSchedule.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (model != null) {
                    adapter.setSelectedPosition(model.getSelectedPosition());
                    if (scrollPending) {
                        scrollPending = false;
                        scrollToPosition(model.getScrollPosition());
                    }
                }
                binding.rvSchedule.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        if (model != null) {
            adapter.setItems(model.getItems());
            adapter.setSelectedPosition(model.getSelectedPosition());
        }
    }

    /**
     * Stores the module id under "arg_module"; the global-calendar flag is left out, so
     * ScheduleModule reads it as false.
     */
    public static ScheduleFragment newInstance(int moduleId) {
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("arg_module", moduleId);
        scheduleFragment.setArguments(bundle);
        return scheduleFragment;
    }

    public static ScheduleFragment newGlobalCalendarInstance(boolean isGlobalCalendar) {
        ScheduleFragment scheduleFragment = new ScheduleFragment();
        Bundle bundle = new Bundle();
        // A module id of -1 makes presenter.refresh skip the per-module schedule feature check and
        // always load.
        bundle.putInt("arg_module", -1);
        bundle.putBoolean("arg_global_calendar", isGlobalCalendar);
        scheduleFragment.setArguments(bundle);
        return scheduleFragment;
    }

    /**
     * Can be called from the scroll listener, so the text change is posted to the UI thread. The
     * language string from BaseActivity becomes a Locale; a code such as "de" gives German month
     * names.
     */
    private void updateMonthTitle(Calendar calendar) {
        if (getActivity() != null) {
            String language = ((BaseActivity) getActivity()).resolveLanguage(getContext());
            Locale locale = new Locale(language);
            getActivity().runOnUiThread(() -> setMonthTitle(calendar, locale));
        }
    }

    /**
     * Keeps the month title and the adapter's current date in step with the first visible row. An
     * event row uses its start date, the today row uses the current time, and placeholders change
     * nothing. Exceptions are caught and passed to Timber.e, so scrolling continues.
     */
    private RecyclerView.OnScrollListener createScrollListener() {
        return new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                try {
                    if (binding.rvSchedule.getLayoutManager() instanceof LinearLayoutManager) {
                        int pos = ((LinearLayoutManager) binding.rvSchedule.getLayoutManager())
                                .findFirstVisibleItemPosition();
                        // findFirstVisibleItemPosition gives RecyclerView.NO_POSITION (-1) when no
                        // row is shown; anything getItem throws then ends in the catch below.
                        DateEventItem item = adapter.getItem(pos);
                        if (!item.isPlaceholder()) {
                            if (item.getEvent() != null) {
                                Calendar calendar = Calendar.getInstance();
                                calendar.setTime(item.getEvent().getStartDate());
                                updateMonthTitle(calendar);
                                adapter.setCurrentDate(calendar);
                            } else if (item.isCurrentDay()) {
                                Calendar calendar = Calendar.getInstance();
                                updateMonthTitle(calendar);
                                adapter.setCurrentDate(calendar);
                            }
                        }
                    }
                } catch (Exception e) {
                    Timber.e(e, "Whoops");
                }
            }
        };
    }

    private void setupCalendarView() {
        // Runs only on tablet resources and when the inflated layout contains the calendar view.
        // It marks today with a circle and decorates the days that have events in
        // presenter.getEvents().
        if (getResources().getBoolean(R.bool.isTablet)) {
            if (binding.materialCalendarView != null) {
                CalendarUtils.addHighlightDecorator(getActivity(), getContext(), binding
                        .materialCalendarView, CalendarDay.today(), dateDecorator, R.drawable.background_circle);
                CalendarUtils.addDecorators(getActivity(), getContext(), binding
                        .materialCalendarView, presenter.getEvents());

                binding.materialCalendarView.setOnDateChangedListener((widget, date, selected) -> updateSelectedDecorator
                        (widget, date, selected));
                binding.materialCalendarView.setOnDateChangedListener((widget, date, selected) -> onDateSelected
                        (widget, date, selected));
            }
        }
    }

    /**
     * AsyncTask.execute(Runnable) uses AsyncTask's shared serial executor, so model builds run one
     * at a time, in the order they were requested.
     */
    private void processEventsInBackground(List<ScheduleEventDb> events) {
        AsyncTask.execute(() -> buildScheduleDays(events));
    }

    /**
     * Re-reads events from the presenter with its current query and filter, then rebuilds the
     * list.
     */
    @Override
    public void reloadEvents() {
        showEvents(presenter.getEvents());
    }

    protected int getModuleId() {
        return presenter.getModuleId();
    }

    /**
     * Only Date payloads act, by scrolling to that date; any other payload is ignored.
     */
    public void onSelectionChanged(Object payload) {
        if (payload instanceof Date) {
            scrollToDate((Date) payload);
        }
    }

    /**
     * Opens the filter sheet with the presenter's current filter position preselected;
     * onFilterItemClick applies a chosen item by its id.
     */
    public void showFilterSheet() {
        TitleCheckDialog.newInstance(getString(R.string.filter_events), 0, CheckItem.eventsFilterItems(
                requireContext()), presenter.getSelectedPosition())
                .show(requireActivity().getSupportFragmentManager(), "customBottomSheet");
    }

    /**
     * The ScheduleModule built from this fragment supplies the view and, through the fragment's
     * arguments, the module id and global-calendar flag.
     */
    @Override
    protected void initComponent(AppComponent component) {
        component.createScheduleTask(new ScheduleModule(this)).inject(this);
    }

    @Override
    protected void setModules(List<Cancellable> tasks) {
        // The presenter is handed to the base fragment as a Cancellable; its cancel stops the
        // loader and disposes the search subscriptions.
        tasks.add(presenter);
    }

    @Override
    public void showEmptyState() {
        // Hides the module filter, then binds an empty list through the usual background path, so
        // old rows are cleared instead of left on screen.
        binding.filterModules.setVisibility(View.GONE);
        showEvents(new ArrayList<>());
    }

    @Override
    public void showEvents(List<ScheduleEventDb> events) {
        processEventsInBackground(events);

    }

    @Override
    public void showLoading() {
        // The state checks here and in hideLoading skip setRefreshing calls that would change
        // nothing.
        if (!binding.refreshSchedule.isRefreshing()) {
            binding.refreshSchedule.setRefreshing(true);
        }
    }

    @Override
    public void hideLoading() {
        if (binding.refreshSchedule.isRefreshing()) {
            binding.refreshSchedule.setRefreshing(false);
        }
    }

    public void scrollToDate(Date date) {
        // A builder made from the date serves as the lookup key; the model maps it to a row index,
        // and the list scrolls that row to the top.
        ScheduleDayModel.Builder builder = new ScheduleDayModel.Builder(date);
        scrollToPosition(scheduleDays.getPositionForDate(builder));
    }

    public void exportCalendar() {
        // The presenter returns an empty string when it cannot build the URL, which leads to the
        // error toast instead of the guide dialog.
        String url = presenter.getIcalUrl();
        if (!TextUtils.isEmpty(url)) {
            DialogFactory.createCalendarGuideDialog(requireContext(), url, this::copyToClipboard)
                    .show();
        } else {
            Toast.makeText(getContext(), getString(R.string.error_export), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that implements SearchViewProvider supplies the search view; any other host
        // leaves the DEFAULT provider in place.
        if (context instanceof SearchViewProvider) {
            searchViewProvider = (SearchViewProvider) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        host.setPageTitle(getString(R.string.schedule));
        // DashboardActivity gets the global calendar menu. Other hosts get an up button and the
        // module schedule menu, or an empty menu when the module's features lack a schedule.
        if (getActivity() instanceof DashboardActivity) {
            inflater.inflate(R.menu.menu_global_calendar, menu);
        } else {
            getActionBarCompat().setDisplayHomeAsUpEnabled(true);
            if (!RealmQueries.getOrCreateModuleFeatures(presenter
                    .getModuleId()).isHasSchedule()) {
                inflater.inflate(R.menu.menu_empty, menu);
            } else {
                inflater.inflate(R.menu.menu_module_schedule, menu);
            }
        }

        final MenuItem item = menu.findItem(R.id.action_search);
        final MenuItem menuFilter = menu.findItem(R.id.action_filter);

        // Only menus that define action_search have this item; when it is present, its SearchView
        // gets the menu listener and the presenter's search subscription.
        if (item != null) {
            if (item.getActionView() instanceof SearchView) {
                final SearchView searchView = (SearchView) item.getActionView();
                attachSearchMenuListener(searchView, menu);
                presenter.attachSearchView(searchView);
            }
        }

        if (menuFilter != null) {
            // Tints the filter icon white when the inflated menu has one.
            MenuUtils.tintMenuItem(getContext(), menuFilter, R.color.white);
        }

        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onDetach() {
        // Puts back the DEFAULT provider, so the field stops referring to the activity after
        // detach.
        searchViewProvider = SearchViewProvider.DEFAULT;
        super.onDetach();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_current_day:
                scrollToToday();
                return true;
            case R.id.action_export:
                exportCalendar();
                return true;
            case R.id.action_filter:
                showFilterSheet();
                return true;
            case R.id.action_refresh:
                refreshSchedule();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Turns off any refresh spinner that is still showing when the fragment resumes.
        hideLoading();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers the presenter with its loader and starts the loader before refresh requests a
        // load, so the load's callbacks reach the presenter.
        presenter.onFinish();
        // Gives the fragment an empty model before the views and listeners that read scheduleDays
        // are set up.
        scheduleDays = new ScheduleDayModel();
        setupViews();
        presenter.refresh();
        // Inside ModuleOverviewActivity, the host is asked to refresh its page once this view
        // exists.
        if (getActivity() instanceof ModuleOverviewActivity) {
            ((ModuleOverviewActivity) getActivity()).refreshPage();
        }
    }

    public void applyModuleFilter(int position) {
        // The position is stored first, because the search subscription and getEvents both read
        // it.
        presenter.setSelectedPosition(position);
        // Re-attaching the search view restarts the search with the new filter; showEvents then
        // rebuilds the list from the filtered query.
        if (searchViewProvider.getSearchView() != null) {
            presenter.attachSearchView(searchViewProvider.getSearchView());
        }
        showEvents(presenter.getEvents());
    }

    public void refreshSchedule() {
        presenter.refresh();
    }

    public void applySearchView() {
        // Restarts the presenter's search on the provider's search view, and does nothing when the
        // provider returns none.
        if (searchViewProvider.getSearchView() != null) {
            presenter.attachSearchView(searchViewProvider.getSearchView());
        }
    }

    public void onDataRefreshed() {

    }

    void showCalendarSheet() {
        // Passes a copy of the current events and the adapter's current date, which the scroll
        // listener keeps up to date, as the sheet's starting day.
        DatePickerBottomSheet.newInstance(new ArrayList<>(presenter.getEvents()), adapter
                .getCurrentDate()).show(requireActivity().getSupportFragmentManager(),
                "CalendarBottomSheet");
    }

    public void updateCurrentEvent() {
        try {
            ScheduleDayModel model = this.scheduleDays;
            if (model != null) {
                int currentPosition = model.getSelectedPosition();
                int scrollPosition = model.getScrollPosition();
                int newPosition = -1;
                // The scan starts at the model's scroll position and stops at the first item that
                // is not today. For example, if items 5 to 7 are today, item 8 is not, and items 5
                // and 6 both pass isWithinMinute, then newPosition ends as 6. If none pass, it
                // stays -1.
                int i = scrollPosition;
                // Walk today's items and remember the last event that is running now
                for (; i < model.getItems().size(); i++) {
                    DateEventItem dateEventItem = model.getItems().get(i);
                    if (dateEventItem.isToday()) {
                        if (dateEventItem.getEvent() != null) {
                            ScheduleEventDb event = dateEventItem.getEvent();
                            if (DateUtils.isWithinMinute(event.getStartDate(), event.getEndDate
                                    ())) {
                                newPosition = i;
                            }
                        }
                    } else {
                        break;
                    }
                }
                // No redraw is needed when the highlighted row is unchanged.
                if (currentPosition == newPosition) {
                    return;
                }
                model.setSelectedPosition(newPosition);
                adapter.setSelectedPosition(newPosition);
                // Both the new row and the previous row are redrawn, so the highlight moves from
                // one to the other.
                if(newPosition > -1) {
                    adapter.notifyItemChanged(newPosition);
                }
                adapter.notifyItemChanged(currentPosition);
            }
        } catch (Exception e) {
            Timber.e(e, "Whoops");
        }
    }

    void scrollToToday() {
        ((LinearLayoutManager) Objects.requireNonNull(binding.rvSchedule.getLayoutManager()))
                .scrollToPositionWithOffset(adapter.getTodayPosition(), 0);
    }

    @Override
    public void onEventClick(ScheduleEventDb event) {
        // The details screen gets true only when the host is GlobalCalendarActivity.
        startActivity(EventDetailsActivity.createIntent(getContext(), event, getActivity() !=
                null && getActivity() instanceof GlobalCalendarActivity));
    }

    public void scrollToPosition(int position) {
        ((LinearLayoutManager) Objects.requireNonNull(binding.rvSchedule.getLayoutManager()))
                .scrollToPositionWithOffset(position, 0);
    }

    public void onFilterItemClick(CheckItem checkItem, int position) {
        // The filter uses the item's id, not its index in the sheet.
        applyModuleFilter(checkItem.getId());
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container) {
        // The binding is assigned here, and every later view access in this class goes through it.
        binding = ScheduleFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    protected int getContentLayoutId() {
        return R.layout.fragment_schedule;
    }

    @Override
    protected int getScreenAnalyticsId() {
        // Screen analytics use the module id, which is -1 for the global calendar instance.
        return presenter.getModuleId();
    }

}
