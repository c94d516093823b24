/*
 * Connects the participants list screen, a RelativeLayout root whose binding exposes an
 * empty-state text view, a RecyclerView, a SwipeRefreshLayout and a toolbar. Both inflate forms
 * end in bind. bind checks six ids in order, including main_content and status_message_view, and
 * throws naming the first one missing. Unlike ParticipantActivityBinding, the toolbar here is
 * required: its absence is reported as a missing view, and when present it is wrapped via
 * ToolbarBinding.bind.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.common.views.statusmessage.StatusMessageView;
import com.calrizo.raumgestalter.R;

public final class ParticipantsActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Found under the id empty, not under an id matching the field name.
   */
  @NonNull
  public final TextView emptyView;

  @NonNull
  public final RecyclerView rvModuleParticipants;

  @NonNull
  public final SwipeRefreshLayout swipeParticipants;

  /**
   * Non-null here, unlike the optional toolbar in ParticipantActivityBinding.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  private ParticipantsActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView emptyView, @NonNull CoordinatorLayout mainContent,
      @NonNull RecyclerView rvModuleParticipants, @NonNull StatusMessageView statusMessageView,
      @NonNull SwipeRefreshLayout swipeParticipants, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.rvModuleParticipants = rvModuleParticipants;
    this.swipeParticipants = swipeParticipants;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed to false so parent layout parameters apply without adding the view;
   * attachment, if requested, happens through addView before bind.
   */
  @NonNull
  public static ParticipantsActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantsActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // First in order, so a root missing both empty and toolbar reports empty.
      id = R.id.empty;
      TextView emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.main_content;
      CoordinatorLayout mainContent = rootView.findViewById(id);
      if (mainContent == null) {
        break missingId;
      }

      id = R.id.rv_module_participants;
      RecyclerView rvModuleParticipants = rootView.findViewById(id);
      if (rvModuleParticipants == null) {
        break missingId;
      }

      id = R.id.status_message_view;
      StatusMessageView statusMessageView = rootView.findViewById(id);
      if (statusMessageView == null) {
        break missingId;
      }

      id = R.id.swipe_participants;
      SwipeRefreshLayout swipeParticipants = rootView.findViewById(id);
      if (swipeParticipants == null) {
        break missingId;
      }

      // The null check runs before ToolbarBinding.bind, so a missing toolbar is reported as
      // toolbar through the shared error path.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      // The cast to RelativeLayout throws ClassCastException if the root is another type.
      return new ParticipantsActivityBinding((RelativeLayout) rootView, emptyView, mainContent,
          rvModuleParticipants, statusMessageView, swipeParticipants, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
