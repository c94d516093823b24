/*
 * Scroll view that fills the event layout's fields from a ScheduleEventDb; the binding exists only
 * after onFinishInflate, so showEvent must run after that. Missing text values show a localized
 * not-available string. The module row is hidden, shown as plain text, or shown as an underlined
 * link, depending on whether the event has a module and on the global-calendar flag.
 */
package com.calrizo.calrizo.ui.module.eventdetails.views;

import android.content.Context;
import android.os.Build;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.base.BaseScrollView;
import com.calrizo.calrizo.util.DateUtils;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.calrizo.data.realmmodels.ScheduleEventDb;
import com.calrizo.calrizo.binding.EventDetailsBinding;
import com.calrizo.calrizo.ui.module.ModuleOverviewActivity;
import com.calrizo.raumgestalter.R;

public class EventDetailsView extends BaseScrollView {

  /**
   * Null until onFinishInflate binds it to the inflated children.
   */
  EventDetailsBinding binding;

  public EventDetailsView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected void initScrollView(Context context) {
    super.initScrollView(context);
    // Inflates getLayoutId's layout with this view as parent, so the binding finds the children
    // inside it.
    ScrollView.inflate(getContext(), getLayoutId(), this);
  }

  public void showEvent(final ScheduleEventDb event, boolean isGlobalCalendarContext) {
    binding.eventName.setText(
        TextUtils.isEmpty(event.getName()) ? getNA() : event.getName());
    binding.eventResponsibleName.setText(getNA());
    binding.eventName.setText(
            TextUtils.isEmpty(event.getName()) ? getNA() : event.getName());
    binding.eventName.setText(
            TextUtils.isEmpty(event.getName()) ? getNA() : event.getName());
    binding.startEventDate.setText(
        event.getStartDate() == null
            ? getNA()
            : DateUtils.formatDateTime(getContext(), event.getStartDate()));

    binding.endEventDate.setText(
        event.getEndDate() == null
            ? getNA()
            : DateUtils.formatDateTime(getContext(), event.getEndDate()));

    binding.eventLocation.setText(
        TextUtils.isEmpty(event.getLocationName()) ? getNA() : event.getLocationName());
    // Only null falls back here; an empty description stays blank, unlike name and location, which
    // also treat empty as missing.
    binding.eventNote.setText(event.getDescription() == null ? getNA() : event.getDescription());

    // An event without a module is labeled public and its module row is hidden. The listener and
    // foreground are cleared so that link state from an earlier call cannot remain.
    if (event.getModule() == null) {
      binding.eventType.setText(R.string.public_event);

      binding.moduleNameHeader.setVisibility(GONE);
      binding.eventModuleName.setVisibility(GONE);
      binding.eventModuleName.setOnClickListener(null);

      // View.setForeground exists only from API 23, hence the version check.
      if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
        binding.eventModuleName.setForeground(null);
      }
    } else {
      binding.eventType.setText(R.string.module_event);

      binding.moduleNameHeader.setVisibility(VISIBLE);
      binding.eventModuleName.setVisibility(VISIBLE);

      // Outside the global-calendar context the module name is plain dark text with no click
      // handler.
      if (!isGlobalCalendarContext) {
        binding.eventModuleName.setTextColor(
            ContextCompat.getColor(getContext(), R.color.text_color_dark));
        binding.eventModuleName.setText(event.getModule().getModuleName());
        binding.eventModuleName.setOnClickListener(null);

        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
          binding.eventModuleName.setForeground(null);
        }
      } else {
        binding.eventModuleName.setTextColor(ThemeHelper.getPrimaryColor(getContext()));
        SpannableString moduleName = new SpannableString(event.getModule().getModuleName());
        // Underlines the whole name, e.g. "Math" gets a span from 0 to 4, marking it as a link.
        moduleName.setSpan(new UnderlineSpan(), 0, moduleName.length(), 0);
        binding.eventModuleName.setText(moduleName);
        binding.eventModuleName.setOnClickListener(v -> openModule(event,v));
      }
    }
  }

  private void openModule(ScheduleEventDb event, View v) {
    // Opens the module overview using the event's module id rather than the module object.
    getContext()
        .startActivity(
            ModuleOverviewActivity.createIntent(
                getContext(), event.getModuleId()));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.view_event_details;
  }

  public String getNA() {
    // Looked up from resources on each call, so it follows the current locale.
    return getContext().getString(R.string.not_available);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    binding = EventDetailsBinding.bind(this);
  }
}
