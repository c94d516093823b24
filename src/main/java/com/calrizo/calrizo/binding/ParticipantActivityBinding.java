/*
 * Connects the participant screen layout, a FrameLayout root with a required
 * ParticipantOverviewView and an optional toolbar. The one-argument inflate delegates with no
 * parent and no attachment, and both inflate forms end in bind. A toolbar view that is present is
 * wrapped with ToolbarBinding.bind; an absent one leaves the toolbar field null.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.participant.views.ParticipantOverviewView;
import com.calrizo.raumgestalter.R;

public final class ParticipantActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ParticipantOverviewView participantOverviewView;

  /**
   * Null when the layout has no toolbar id, so every use needs a null check.
   */
  @Nullable
  public final ToolbarBinding toolbar;

  private ParticipantActivityBinding(@NonNull FrameLayout rootView,
      @NonNull ParticipantOverviewView participantOverviewView, @Nullable ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.participantOverviewView = participantOverviewView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ParticipantActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null and false yields a root with no parent and no parent layout parameters applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ParticipantActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_participant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ParticipantActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.participant_overview_view;
      ParticipantOverviewView participantOverviewView = rootView.findViewById(id);
      if (participantOverviewView == null) {
        break missingId;
      }

      // A missing toolbar does not break out of the block, so participant_overview_view is the
      // only id that can be reported.
      id = R.id.toolbar;
      View toolbar = rootView.findViewById(id);
      ToolbarBinding binding_toolbar;
      if (toolbar != null) {
        // Lookups inside the included toolbar are handed to ToolbarBinding.
        binding_toolbar = ToolbarBinding.bind(toolbar);
      } else {
        binding_toolbar = null;
      }

      return new ParticipantActivityBinding((FrameLayout) rootView, participantOverviewView,
          binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
