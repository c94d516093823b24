/*
 * Binds a card layout with a FrameLayout root, a required participant overview view and an
 * optional toolbar that gets its own nested binding. inflate builds the card and passes its root
 * to bind. Only a missing participant overview makes bind throw its missing-view exception.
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

public final class ResponsibleCardBinding implements ViewBinding {
   @NonNull
   private final FrameLayout rootView;

   @NonNull
   public final ParticipantOverviewView participantOverviewView;

   /**
    * Null when the layout has no toolbar view; otherwise it holds the nested binding of that view.
    */
   @Nullable
   public final CardToolbarBinding toolbar;

   private ResponsibleCardBinding(@NonNull FrameLayout rootView,
       @NonNull ParticipantOverviewView participantOverviewView, @Nullable CardToolbarBinding toolbar) {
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
   public static ResponsibleCardBinding inflate(@NonNull LayoutInflater inflater) {
      // Creates the card detached, with no parent layout parameters applied.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static ResponsibleCardBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // false makes the inflater return the card's own FrameLayout root, which bind casts; with
      // true it would return parent instead.
      View root = inflater.inflate(R.layout.activity_responsible_card, parent, false);
      if (attachToParent) {
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static ResponsibleCardBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be named in the exception below.
      int id;
      missingId: {
         id = R.id.participant_overview_view;
         ParticipantOverviewView participantOverviewView = rootView.findViewById(id);
         if (participantOverviewView == null) {
            break missingId;
         }

         // No break follows this lookup, so a missing toolbar leaves the field null instead of
         // throwing; the id assignment only matters if later code adds a check.
         id = R.id.toolbar;
         View toolbar = rootView.findViewById(id);
         CardToolbarBinding binding_toolbar;
         if (toolbar != null) {
            binding_toolbar = CardToolbarBinding.bind(toolbar);
         } else {
            binding_toolbar = null;
         }

         return new ResponsibleCardBinding((FrameLayout) rootView, participantOverviewView,
             binding_toolbar);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
