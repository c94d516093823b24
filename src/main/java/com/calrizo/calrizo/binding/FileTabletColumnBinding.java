/*
 * Binds a file-row column layout whose RelativeLayout root must hold an icon, a menu text view and
 * an icon container, while five other views may be absent. inflate builds the layout and passes
 * its root to bind, and bind fails only when a required view is missing. Beyond the root, only
 * columnEditedBy and columnFileName are kept as fields, and either may be null.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.raumgestalter.R;

public final class FileTabletColumnBinding implements ViewBinding {
   @NonNull
   private final RelativeLayout rootView;

   /**
    * Null when the layout in use has no column_edited_by view, so callers must check before using
    * it.
    */
   @Nullable
   public final RelativeLayout columnEditedBy;

   @Nullable
   public final LinearLayout columnFileName;

   private FileTabletColumnBinding(@NonNull RelativeLayout rootView,
       @Nullable ImageView badgeForSync, @Nullable RelativeLayout columnEditedBy,
       @Nullable LinearLayout columnFileName, @Nullable RelativeLayout columnFileSize,
       @NonNull ImageView fileIcon, @NonNull TextView groupFileMenu,
       @NonNull RelativeLayout iconFront, @Nullable RelativeLayout optionsMenuLayout) {
      this.rootView = rootView;
      this.columnEditedBy = columnEditedBy;
      this.columnFileName = columnFileName;
   }

   @Override
   @NonNull
   public RelativeLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static FileTabletColumnBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // Passing false keeps the inflated root as the return value while still using parent for
      // layout parameters; with true the inflater would return parent, and bind would search and
      // cast the wrong view.
      View root = inflater.inflate(R.layout.view_file_tablet_column_tablet, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static FileTabletColumnBinding bind(@NonNull View rootView) {
      // Optional views may be null; id holds the required view being looked up,
      // so a missing one can be named in the exception below.
      int id;
      // The optional lookups set no id and never break, so they cannot trigger the exception; only
      // file_icon, group_file_menu and icon_front can.
      missingId: {
         ImageView badgeForSync = rootView.findViewById(R.id.badge_for_sync);

         RelativeLayout columnEditedBy = rootView.findViewById(R.id.column_edited_by);

         LinearLayout columnFileName = rootView.findViewById(R.id.column_file_name);

         RelativeLayout columnFileSize = rootView.findViewById(R.id.column_file_size);

         id = R.id.file_icon;
         ImageView fileIcon = rootView.findViewById(id);
         if (fileIcon == null) {
            break missingId;
         }

         id = R.id.group_file_menu;
         TextView groupFileMenu = rootView.findViewById(id);
         if (groupFileMenu == null) {
            break missingId;
         }

         id = R.id.icon_front;
         RelativeLayout iconFront = rootView.findViewById(id);
         if (iconFront == null) {
            break missingId;
         }

         RelativeLayout optionsMenuLayout = rootView.findViewById(R.id.options_menu_layout);

         return new FileTabletColumnBinding((RelativeLayout) rootView, badgeForSync, columnEditedBy,
             columnFileName, columnFileSize, fileIcon, groupFileMenu, iconFront, optionsMenuLayout);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
