/*
 * Hosts the main screen: a toolbar with a drawer toggle, a navigation drawer with a footer menu,
 * and one fragment container. Drawer choices, intent extras and replaceFragmentWithAnimation swap
 * the container's content. initComponent builds a DashboardModule around this activity and injects
 * presenter, which setupViews and onCreate need. setupViews lets the presenter add optional drawer
 * items. onCreate then starts the presenter and, on a fresh start only, picks the first fragment
 * and loads the profile. Group sheet actions go to the GroupsFragment that attached last, and
 * language sheet choices switch the app language.
 */
package com.calrizo.calrizo.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.navigation.NavigationView;
import com.calrizo.calrizo.data.realmmodels.ProfileDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.binding.DashboardBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.community2.CommunityFragment;
import com.calrizo.calrizo.group.actions.GroupsFragment;
import com.calrizo.calrizo.presentation.groups.callbacks.GroupUserCallback;
import com.calrizo.calrizo.memberarea2.MemberAreaFragment;
import com.calrizo.calrizo.modulelist.ModuleListFragment;
import com.calrizo.calrizo.util.LanguageUtils;
import com.calrizo.calrizo.util.MenuUtils;
import com.calrizo.calrizo.ui.chat.conversationlist.ConversationsFragment;
import com.calrizo.calrizo.ui.common.views.bottomsheet.icontitle.GroupActionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.SelectionListener;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.TitleCheckDialog;
import com.calrizo.calrizo.ui.common.views.datepicker.OnDateSelectedListener;
import com.calrizo.calrizo.ui.common.views.other.BadgeDrawable;
import com.calrizo.calrizo.ui.dashboard.menu.NavigationHeaderView;
import com.calrizo.calrizo.ui.module.schedule.ScheduleFragment;
import com.calrizo.calrizo.ui.profile.profileoverview.ProfileOverviewFragment;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class DashboardActivity extends BaseActivity
                               implements DashboardView,
                                          SelectionListener,
                                          OnDateSelectedListener,
                                          GroupActionListener,
                                          NavigationView.OnNavigationItemSelectedListener {
     /**
      * Package-private so DashboardActivityInjector can assign it; setupViews, onCreate, onResume
      * and showProfile all dereference it.
      */
     DashboardPresenter presenter;
     /**
      * Created in initContentView; every view access in this class goes through it.
      */
     DashboardBinding binding;
    /**
     * Created in setupDrawer, so setBadgeCount, showBackArrow, showDrawerIndicator and the
     * lifecycle overrides that touch it need setupViews to have run. Its arrow drawable is a
     * BadgeDrawable, which setBadgeCount casts back.
     */
    public ActionBarDrawerToggle drawerToggle;

    /**
     * Read only in setupViews. onCreate later updates it for the inbox and groups paths and also
     * sets the drawer's checked item directly, since setupViews has already run by then.
     */
    private int selectedMenuItemId = R.id.action_module_list;


    public DashboardActivity() {
        // Starts as EMPTY so group sheet actions have a receiver before any GroupsFragment has been
        // shown.
        currentFragmentHolder = GroupUserCallback.EMPTY;
    }

    /**
     * Receives leave, delete, rename and picture actions. onFragmentChanged replaces it each time
     * a GroupsFragment attaches and nothing resets it, so after switching screens it still points
     * at the last attached GroupsFragment.
     */
    GroupUserCallback currentFragmentHolder;

    /**
     * Carries no extras, so onCreate shows the module list; a caller that wants another first
     * screen adds the arg_dashboard_fragment extra.
     */
    public static Intent newIntent(Context context) {
        return new Intent(context, DashboardActivity.class);
    }

    /**
     * Needs binding and presenter already set. The toolbar becomes the support action bar before
     * setupDrawer builds the toggle against it.
     */
    private void setupViews() {
        final String title = getString(R.string.module_title);

        setSupportActionBar(binding.toolbar.toolbar);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }

        // Registered before onCreate commits any fragment, so even a GroupsFragment opened from
        // the intent is captured.
        getSupportFragmentManager().addFragmentOnAttachListener(this::onFragmentChanged);

        // Clearing first leaves only menu_drawer_view's items plus whatever setupDrawerMenu adds
        // next.
        binding.navView.getMenu().clear();
        binding.navView.inflateMenu(R.menu.menu_drawer_view);
        binding.navView.setItemTextColor(null);
        binding.navViewFooter.getMenu()
                .findItem(R.id.action_language)
                .setActionView(LanguageUtils.getLanguageLayout(getSavedLanguage()));

        Menu menu = binding.navView.getMenu();

        // Perform any changes on menu through this method in Presenter:
        presenter.setupDrawerMenu(menu);

        setupDrawer();

        binding.navView.setNavigationItemSelectedListener(this);
        binding.navViewFooter.setNavigationItemSelectedListener(this);
        binding.navView.setCheckedItem(selectedMenuItemId);

        // This is the only header added to the nav view, which showProfile relies on when it
        // fetches header 0; it starts with the profile RealmQueries has cached.
        NavigationHeaderView drawerHeader = new NavigationHeaderView(this);
        drawerHeader.bindProfile(RealmQueries.getCurrentProfile());
        drawerHeader.showMessage(presenter.getTenantName());

        binding.navView.addHeaderView(drawerHeader);
    }

    /**
     * Only GroupsFragment attachments change the target; the cast assumes GroupsFragment
     * implements GroupUserCallback.
     */
    private void onFragmentChanged(FragmentManager fragmentManager, Fragment fragment) {
        if (fragment instanceof GroupsFragment) {
            currentFragmentHolder = (GroupUserCallback)fragment;
        }
    }

    /**
     * The toolbar up arrow behaves exactly like the system back key, drawer handling included.
     */
    private void onNavigationClick(View view) {
        onBackPressed();
    }

    /**
     * Commit exceptions are caught and passed to Timber.e with the tag, so they do not propagate to
     * the caller.
     */
    private void replaceFragment(String tag, Fragment fragment) {
        // No back-stack entry is added, so back from a screen shown this way reaches
        // onBackPressed's zero-count branch unless earlier entries remain.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, fragment, tag);

        try {
            // commit throws IllegalStateException once the activity's state is saved. The catch
            // turns that into a log line and the screen stays unchanged.
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }
    }

    /**
     * Same as replaceFragment with GroupsFragment.TAG; attaching the fragment also updates
     * currentFragmentHolder.
     */
    private void showGroupsFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, GroupsFragment.newGeneralInstance(), GroupsFragment.TAG);

        try {
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", "Groups after import");
        }
    }

    /**
     * Used only by onCreate's intent path; recipient comes from the arg_conversation_type extra,
     * and both numeric arguments are -1.
     */
    private void showConversationsFragment(String recipient) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, ConversationsFragment.newInstance(-1, recipient, -1),
                ConversationsFragment.TAG);

        try {
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", "Conversations from PN");
        }
    }

    /**
     * Used by the member area drawer item; like replaceFragment it adds no back-stack entry.
     */
    private void showMemberAreaFragment() {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, MemberAreaFragment.newInstance(), MemberAreaFragment.TAG);

        try {
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", "Groups after import");
        }
    }


    /**
     * The toggle links drawerLayout to the toolbar's navigation button; the two strings are its
     * accessibility descriptions for opening and closing.
     */
    private void setupDrawer() {
        drawerToggle = new ActionBarDrawerToggle(
                this,
                binding.drawerLayout,
                binding.toolbar.toolbar,
                R.string.drawer_open,
                R.string.drawer_close
        );

        // The badge starts at "0". setBadgeCount casts getDrawerArrowDrawable back to
        // BadgeDrawable, so this replacement must stay.
        BadgeDrawable badgeDrawable = new BadgeDrawable(this);
        badgeDrawable.setCount(String.valueOf(0));
        drawerToggle.setDrawerArrowDrawable(badgeDrawable);
        // Matches the icon to the drawer's current position; onPostCreate repeats this after state
        // is restored.
        drawerToggle.syncState();
    }

    /**
     * The saved language's index preselects a row; onSectionSelected matches language rows by
     * title.
     */
    private void showLanguageSheet() {
        ArrayList<CheckItem> languageItems = CheckItem.languageItems(this);

        TitleCheckDialog
                .newInstance(
                        getString(R.string.choose_language),
                        0,
                        languageItems,
                        LanguageUtils.getLanguageIndex(getSavedLanguage())
                ).show(getSupportFragmentManager(), "customBottomSheet");
    }

    /**
     * screenListener is not assigned in this class, so it must be set before a date is picked.
     */
    @Override
    public void onDateSelected(Date date) {
        screenListener.onDataChanged(date);
    }

    @Override
    protected void initContentView() {
        binding = DashboardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    @Override
    protected int getAnalyticsId() {
        return 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_dashboard;
    }


    /**
     * Called from the presenter's badge subscription on the main thread; the count is shown as
     * text, so 3 becomes "3".
     */
    @Override
    public void setBadgeCount(int count) {
        BadgeDrawable drawable = (BadgeDrawable) drawerToggle.getDrawerArrowDrawable();
        drawable.setCount(String.valueOf(count));
    }

    /**
     * The module wraps this activity as the DashboardView. injectMembers is what fills presenter,
     * and every later presenter call depends on that.
     */
    @Override
    protected void initComponent(AppComponent appComponent) {
        DashboardActivityMembersInjector component = appComponent.createDashboardPresenter(
            new DashboardModule(this)
        );
        component.injectMembers(this);
    }

    /**
     * Adds presenter to the caller's Cancellable list, so its cancel, which disposes the profile
     * and badge subscriptions, can run with the others.
     */
    @Override
    protected void setModules(List<Cancellable> cancellables) {
        cancellables.add(presenter);
    }


    public void replaceFragmentWithAnimation(String tag, Fragment fragment,
                                             boolean addAnimation, boolean addToBackStack) {

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        // setCustomAnimations applies only to operations added after it, so it must stay before
        // replace. The last two animations play when this entry is popped.
        if (addAnimation) {
            transaction.setCustomAnimations(
                    R.anim.anim_slide_in_right,
                    R.anim.anim_slide_out_left,
                    R.anim.anim_slide_in_left,
                    R.anim.anim_slide_out_right);
        }

        // With a back-stack entry, back pops this screen through onBackPressed's positive-count
        // branch instead of opening the drawer.
        if (addToBackStack) {
            transaction.addToBackStack(tag);
        }
        transaction.replace(R.id.fragment_container, fragment, tag);

        try {
            transaction.commit();
        } catch (Exception e) {
            timber.log.Timber.e(e, "Unable to commit %s", tag);
        }

    }

    /**
     * Shows the back arrow in the toolbar if the activity has an action bar
     */
    public void showBackArrow() {

        if (getSupportActionBar() != null) {

            // The toggle forwards toolbar clicks to its navigation click listener only while the
            // drawer indicator is disabled, so disabling it first makes the up arrow act as back.
            drawerToggle.setDrawerIndicatorEnabled(false);

            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            drawerToggle.setToolbarNavigationClickListener(this::onNavigationClick);
        }
    }

    /**
     * Undoes showBackArrow. Each fragment item in onNavigationItemSelected calls it, so a leftover
     * up arrow is replaced by the drawer icon.
     */
    public void showDrawerIndicator() {

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(false);
            drawerToggle.setDrawerIndicatorEnabled(true);
            // A no-op listener replaces onNavigationClick so the old back handler no longer runs.
            drawerToggle.setToolbarNavigationClickListener(v -> {});
        }
    }


    /**
     * model must be a GroupUserDb or the cast throws ClassCastException. If no GroupsFragment has
     * attached yet, the call goes to GroupUserCallback.EMPTY.
     */
    @Override
    public void onLeaveGroup(Object model) {
        currentFragmentHolder.onLeaveGroupRequested((GroupUserDb) model);
    }

    @Override
    public void onDeleteGroup(Object model) {
        currentFragmentHolder.onDeleteGroupRequested((GroupUserDb) model);
    }

    @Override
    public void onRenameGroup(Object model) {
        currentFragmentHolder.onRenameGroupRequested((GroupUserDb) model);
    }

    /**
     * Titles are compared with localized strings, so a row matches only while its title equals the
     * current getString value; for example, the German title switches to "de-DE". The drawer
     * closes without animation before the switch. Any other title goes to
     * screenListener.onItemUnchecked.
     */
    @Override
    public void onSectionSelected(CheckItem model, int position) {

        if (getString(R.string.english).equals(model.getTitle())) {
            binding.drawerLayout.closeDrawer(Gravity.START, false);
            switchLanguage("en-GB");
        } else if (getString(R.string.german).equals(model.getTitle())) {
            binding.drawerLayout.closeDrawer(Gravity.START, false);
            switchLanguage("de-DE");

        } else if (getString(R.string.french).equals(model.getTitle())) {
            binding.drawerLayout.closeDrawer(Gravity.START, false);
            switchLanguage("fr-FR");

        } else {
            screenListener.onItemUnchecked(model, position);
        }
    }

    /**
     * Header 0 is the NavigationHeaderView added in setupViews; the cast fails if another header
     * is ever added first.
     */
    @Override
    public void showProfile(ProfileDb profileDb) {
        NavigationHeaderView headerView = (NavigationHeaderView) binding.navView.getHeaderView(0);
        headerView.bindProfile(profileDb);
        headerView.showMessage(presenter.getTenantName());
    }

    @Override
    public void onBackPressed() {

        // With a positive count, super.onBackPressed() always runs. At zero it runs only while the
        // isDrawerOpen check on drawersParentNavView holds; otherwise openDrawer(START) runs instead.
        boolean isFragmentAttachedToActivity = getSupportFragmentManager().getBackStackEntryCount() > 0;

        // Closing the drawer first means the popped screen appears with the drawer shut.
        if (isFragmentAttachedToActivity) {

            if (binding.drawerLayout.isDrawerOpen(binding.drawersParentNavView)) {
                binding.drawerLayout.closeDrawer(Gravity.START);
            }
            super.onBackPressed();
        } else {

            if (!binding.drawerLayout.isDrawerOpen(binding.drawersParentNavView)) {
                binding.drawerLayout.openDrawer(Gravity.START);
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * The toggle must see configuration changes so its icon stays in step.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        drawerToggle.onConfigurationChanged(newConfig);
    }

    /**
     * super.onCreate must leave binding and presenter set, since setupViews uses both.
     * presenter.onFinish starts background work on every creation, recreation included. The first
     * fragment and the profile load happen only on a fresh start, because the fragment manager
     * restores fragments after recreation.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setupViews();

        presenter.onFinish();

        if (savedInstanceState == null) {

            // Example: extras with arg_dashboard_fragment equal to ConversationsFragment.TAG and
            // no arg_conversation_type open conversations for "userId" and check the inbox item.
            if (getIntent() != null && getIntent().getExtras() != null &&
                    getIntent().getExtras().containsKey("arg_dashboard_fragment")) {

                Bundle bundle = getIntent().getExtras();
                // Since containsKey was checked, the default applies only when the key maps to
                // null; a null value then falls through to the module list.
                String fragmentTag = bundle.getString("arg_dashboard_fragment",
                        "ModuleListFragment");

                // A tag that is neither conversations nor groups shows the module list.
                if (ConversationsFragment.TAG.equals(fragmentTag)) {

                    String recipient = bundle.getString("arg_conversation_type",
                            "userId");

                    showConversationsFragment(recipient);

                    selectedMenuItemId = R.id.menu_inbox;
                    // setupViews already checked the module list item, so the selection is set
                    // here directly.
                    binding.navView.setCheckedItem(R.id.menu_inbox);

                } else if (GroupsFragment.TAG.equals(fragmentTag)) {

                    showGroupsFragment();

                    selectedMenuItemId = R.id.menu_groups;
                    binding.navView.setCheckedItem(R.id.menu_groups);
                } else {
                    replaceFragment("ModuleListFragment", ModuleListFragment.newInstance());
                }
            } else {
                replaceFragment("ModuleListFragment", ModuleListFragment.newInstance());
            }

            // Not repeated after recreation; reloadProfile runs the same load on demand.
            presenter.loadProfile();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.menu_dashboard, menu);
        MenuUtils.tintMenu(this, menu, R.color.white);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returning true tells NavigationView to show the item as selected, and unknown ids return
     * false. Each fragment item replaces the container without a back-stack entry and restores the
     * drawer icon.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem) {

        boolean navigationNeeded = true;

        switch (menuItem.getItemId()) {

            case R.id.action_module_list:
                replaceFragment("ModuleListFragment", ModuleListFragment.newInstance());
                showDrawerIndicator();
                break;

            case R.id.action_global_calendar:
                replaceFragment("ScheduleFragment", ScheduleFragment.newGlobalCalendarInstance(true));
                showDrawerIndicator();
                break;

            case R.id.action_profile:
                replaceFragment(ProfileOverviewFragment.TAG, ProfileOverviewFragment.newInstance());
                showDrawerIndicator();
                break;

            case R.id.menu_community:
                replaceFragment(CommunityFragment.TAG, CommunityFragment.newInstance());
                showDrawerIndicator();
                break;

            case R.id.menu_inbox:
                // Passes an empty recipient, whereas onCreate's intent path defaults to "userId".
                replaceFragment(ConversationsFragment.TAG, ConversationsFragment.newInstance(-1, "", -1));
                showDrawerIndicator();
                break;

            case R.id.menu_groups:
                replaceFragment(GroupsFragment.TAG, GroupsFragment.newGeneralInstance());
                showDrawerIndicator();
                break;

            case R.id.menu_member_area_tab:
                showMemberAreaFragment();
                showDrawerIndicator();
                break;

            case R.id.action_language:
                showLanguageSheet();
                break;

            default:
                navigationNeeded = false;
                break;
        }

        // Every other id, unknown ones included, closes the drawer; the language item leaves it
        // open under the sheet.
        if (menuItem.getItemId() != R.id.action_language) {
            binding.drawerLayout.closeDrawer(Gravity.START);
        }

        return navigationNeeded;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // When drawerToggle.onOptionsItemSelected accepts the item, the superclass is not consulted.
        if (drawerToggle.onOptionsItemSelected(item)) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Running syncState after restoration lets the icon reflect a drawer that was restored open.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        drawerToggle.syncState();
    }

    /**
     * presenter.onResumed may start auto sync and refreshes the chat count on every resume.
     */
    @Override
    protected void onResume() {
        super.onResume();
        presenter.onResumed();
    }

    @Override
    public void onChangePicture(Object model) {
        currentFragmentHolder.onGroupImageClicked((GroupUserDb) model);
    }

    /**
     * Runs the same profile load onCreate starts on a fresh start; results arrive in showProfile.
     */
    public void reloadProfile() {
        presenter.loadProfile();
    }

}
