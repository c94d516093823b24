/*
 * Binds a block of navigation rows for grades, participants, a shared folder and synchronization,
 * exposing each row as a RelativeLayout. Eight children are required and checked in order. A
 * ninth, with id view, is looked up without a check and may be null. The root is kept as a plain
 * View, so unlike most bindings here, bind never casts it.
 */
package com.calrizo.calrizo.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class OverviewLinksBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RelativeLayout goToGrades;

  @NonNull
  public final RelativeLayout goToParticipants;

  @NonNull
  public final RelativeLayout goToSharedFolder;

  @NonNull
  public final RelativeLayout startSynchronize;

  private OverviewLinksBinding(@NonNull View rootView, @NonNull RelativeLayout goToGrades,
      @NonNull RelativeLayout goToParticipants, @NonNull RelativeLayout goToSharedFolder,
      @NonNull ImageView gradesArrow, @NonNull ImageView sharedFolderArrow,
      @NonNull RelativeLayout startSynchronize, @NonNull ImageView termsArrow,
      @NonNull TextView tvSync, @Nullable View view) {
    this.rootView = rootView;
    this.goToGrades = goToGrades;
    this.goToParticipants = goToParticipants;
    this.goToSharedFolder = goToSharedFolder;
    this.startSynchronize = startSynchronize;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Any View is accepted as root because the constructor stores it uncast; only the children's
   * classes are checked, through their typed assignments.
   */
  @NonNull
  public static OverviewLinksBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.go_to_grades;
      RelativeLayout goToGrades = rootView.findViewById(id);
      if (goToGrades == null) {
        break missingId;
      }

      id = R.id.go_to_participants;
      RelativeLayout goToParticipants = rootView.findViewById(id);
      if (goToParticipants == null) {
        break missingId;
      }

      id = R.id.go_to_shared_folder;
      RelativeLayout goToSharedFolder = rootView.findViewById(id);
      if (goToSharedFolder == null) {
        break missingId;
      }

      // The arrows and the sync label are required too, so a layout lacking grades_arrow fails
      // here even when all four rows were found.
      id = R.id.grades_arrow;
      ImageView gradesArrow = rootView.findViewById(id);
      if (gradesArrow == null) {
        break missingId;
      }

      id = R.id.shared_folder_arrow;
      ImageView sharedFolderArrow = rootView.findViewById(id);
      if (sharedFolderArrow == null) {
        break missingId;
      }

      id = R.id.start_synchronize;
      RelativeLayout startSynchronize = rootView.findViewById(id);
      if (startSynchronize == null) {
        break missingId;
      }

      id = R.id.terms_arrow;
      ImageView termsArrow = rootView.findViewById(id);
      if (termsArrow == null) {
        break missingId;
      }

      id = R.id.tv_sync;
      TextView tvSync = rootView.findViewById(id);
      if (tvSync == null) {
        break missingId;
      }

      // Optional: not present in every layout variant
      View view = rootView.findViewById(R.id.view);

      // The optional lookup above does not assign id, so id still names tv_sync here, and a
      // missing optional view never reaches the error path.
      return new OverviewLinksBinding(rootView, goToGrades, goToParticipants, goToSharedFolder,
          gradesArrow, sharedFolderArrow, startSynchronize, termsArrow, tvSync, view);
    }
    // Only the eight checked ids can appear in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
