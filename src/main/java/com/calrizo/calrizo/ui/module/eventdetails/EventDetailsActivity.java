/*
 * Shows one schedule event full-screen. createIntent packs the event's database id and a
 * global-calendar flag into extras, and the injected presenter hands back the event loaded from
 * that id. onCreate then passes that event to the layout's event view after setting up the
 * toolbar. The presenter and binding must both be set by the time super.onCreate returns, since
 * they are read right after it. Each resume also reports a schedule screen view for the event's
 * module.
 */
package com.calrizo.calrizo.ui.module.eventdetails;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import com.calrizo.calrizo.base.BaseActivity;
import com.calrizo.calrizo.base.Cancellable;
import com.calrizo.calrizo.util.ScreenTracker;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.binding.ActivityEventDetailsBinding;
import com.calrizo.calrizo.di.AppComponent;
import com.calrizo.raumgestalter.R;

import java.util.List;
import timber.log.Timber;

/** Activity for showing detailed information about the event. */
public class EventDetailsActivity extends BaseActivity
    implements EventDetailsMvpView {

  /**
   * Set by injection via initComponent, and dereferenced by getAnalyticsId, onCreate, setupToolbar
   * and trackScreen.
   */
  EventDetailsPresenter presenter;

  ActivityEventDetailsBinding binding;

  @Override
  protected int getAnalyticsId() {
    // Analytics are keyed by the module the event belongs to.
    return presenter.getEvent().getModuleId();
  }

  private void trackScreen() {
    // Analytics failures are logged and swallowed, so they cannot stop the screen from resuming.
    try {
      ScreenTracker.trackScheduleView(
          presenter.getEvent().getModuleId(), "" + presenter.getEvent().getServerId());
    } catch (Exception analyticsException) {
      Timber.e(analyticsException, "Couldn't send analytics event");
    }
  }

  public static Intent createIntent(
      Context context, ScheduleEventDb scheduleEvent, boolean isGlobalCalendarContext) {

    Intent intent = new Intent(context, EventDetailsActivity.class);
    Bundle extras = new Bundle();
    // Only the id is stored, not the object; EventDetailsModule reads it back under the same key
    // and reloads the event.
    extras.putInt(
        "arg_event",
        scheduleEvent.getId());
    extras.putBoolean(
        "arg_global_calendar",
        isGlobalCalendarContext);

    intent.putExtras(extras);
    return intent;
  }

  @Override
  protected void initComponent(AppComponent appComponent) {
    // Builds the module around this activity so it can read the intent extras, then fills the
    // presenter field.
    appComponent
        .createEventDetailsPresenter(new EventDetailsModule(EventDetailsActivity.this))
        .inject(EventDetailsActivity.this);
  }

  @Override
  public void applyTheme() {
    setTheme(ThemeHelper.getActivityTheme(this, getResources().getBoolean(R.bool.isTablet)));
  }

  @Override
  protected void initContentView() {
    binding = ActivityEventDetailsBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_event_details;
  }

  @Override
  protected void setModules(List<Cancellable> modules) {
    // Hands the presenter to the base class as a Cancellable.
    modules.add(presenter);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.presenter.onFinish();
    setupToolbar();
    binding.eventDetailsView.showEvent(presenter.getEvent(), presenter.isGlobalCalendar());
  }

  private void setupToolbar() {
    setSupportActionBar(binding.toolbar.toolbar);
    if (getSupportActionBar() != null) {
      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setTitle(presenter.getTitle());
      // On tablets the Up arrow is swapped for a close icon.
      if (getResources().getBoolean(R.bool.isTablet)) {
        Drawable icon = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.ic_close_circle);
        if (icon != null) {
          icon.setColorFilter(
              androidx.core.content.ContextCompat.getColor(this, R.color.white), PorterDuff.Mode.SRC_ATOP);
          getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_circle);
        }
      }
    }
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The toolbar's Up button behaves like Back.
    if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Tracking here rather than in onCreate counts every return to the screen, not only its first
    // display.
    trackScreen();
  }
}
