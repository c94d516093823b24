/*
 * Binds a combined date-and-event item rooted at ItemDateEventView. It exposes the nested
 * ItemDateView and the event item, wrapped as an EventItemBinding. bind checks day_of_month,
 * day_of_week_name, item_date_view and item_event_view, in that order. It throws
 * NullPointerException naming the first one missing.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.schedule.views.ItemDateEventView;
import com.calrizo.calrizo.ui.module.schedule.views.ItemDateView;
import com.calrizo.raumgestalter.R;

public final class ItemDateEventBinding implements ViewBinding {
  @NonNull
  private final ItemDateEventView rootView;

  @NonNull
  public final ItemDateView itemDateView;

  @NonNull
  public final EventItemBinding itemEventView;

  /**
   * bind requires dayOfMonth and dayOfWeekName, but only the two nested views are kept. They are
   * searched from this root, so they may lie inside the nested date view.
   */
  private ItemDateEventBinding(@NonNull ItemDateEventView rootView, @NonNull TextView dayOfMonth,
      @NonNull TextView dayOfWeekName, @NonNull ItemDateView itemDateView,
      @NonNull EventItemBinding itemEventView) {
    this.rootView = rootView;
    this.itemDateView = itemDateView;
    this.itemEventView = itemEventView;
  }

  @Override
  @NonNull
  public ItemDateEventView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDateEventBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.day_of_month;
      TextView dayOfMonth = rootView.findViewById(id);
      if (dayOfMonth == null) {
        break missingId;
      }

      id = R.id.day_of_week_name;
      TextView dayOfWeekName = rootView.findViewById(id);
      if (dayOfWeekName == null) {
        break missingId;
      }

      id = R.id.item_date_view;
      ItemDateView itemDateView = rootView.findViewById(id);
      if (itemDateView == null) {
        break missingId;
      }

      id = R.id.item_event_view;
      View itemEventView = rootView.findViewById(id);
      if (itemEventView == null) {
        break missingId;
      }
      // The event view itself is not stored; callers reach its children through this sub-binding.
      EventItemBinding binditemEventView = EventItemBinding.bind(itemEventView);

      return new ItemDateEventBinding((ItemDateEventView) rootView, dayOfMonth, dayOfWeekName,
          itemDateView, binditemEventView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
