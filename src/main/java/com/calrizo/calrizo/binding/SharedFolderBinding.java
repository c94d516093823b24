/*
 * Binds a folder screen layout with a LinearLayout root: a fragment container, a toolbar bound
 * through FolderToolbarBinding, a bottom bar with a shadow view, and an edit-mode bottom toolbar.
 * inflate creates the layout and hands its root to bind. bind requires all five views and throws
 * for the first one missing, in lookup order.
 */
package com.calrizo.calrizo.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.calrizo.calrizo.ui.module.toolbar.EditModeBottomToolbar;
import com.calrizo.raumgestalter.R;

public final class SharedFolderBinding implements ViewBinding {
   @NonNull
   private final LinearLayout rootView;

   @NonNull
   public final LinearLayout bottomBarLayout;

   @NonNull
   public final FolderToolbarBinding toolbar;

   /**
    * The same toolbar binding, under the name the group screens use.
    */
   @NonNull
   public final FolderToolbarBinding toolbarLayout;

   @NonNull
   public final EditModeBottomToolbar toolbarEditModeBottom;

   private SharedFolderBinding(@NonNull LinearLayout rootView,
       @NonNull LinearLayout bottomBarLayout, @NonNull View bottomBarLayoutShadow,
       @NonNull FrameLayout fragmentContainer, @NonNull FolderToolbarBinding toolbar,
       @NonNull EditModeBottomToolbar toolbarEditModeBottom) {
      this.rootView = rootView;
      this.bottomBarLayout = bottomBarLayout;
      this.toolbar = toolbar;
      this.toolbarLayout = toolbar;
      this.toolbarEditModeBottom = toolbarEditModeBottom;
   }

   @Override
   @NonNull
   public LinearLayout getRoot() {
      return rootView;
   }

   @NonNull
   public static SharedFolderBinding inflate(@NonNull LayoutInflater inflater) {
      // Shorthand for inflating with no parent and no attaching, so the root gets no parent layout
      // parameters.
      return inflate(inflater, null, false);
   }

   @NonNull
   public static SharedFolderBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
      // false keeps the returned view as the layout's own LinearLayout root; with true the
      // inflater would return parent, and bind would search and cast that instead.
      View root = inflater.inflate(R.layout.activity_shared_folder, parent, false);
      if (attachToParent) {
         // parent must be non-null whenever attachToParent is true.
         parent.addView(root);
      }
      return bind(root);
   }

   @NonNull
   public static SharedFolderBinding bind(@NonNull View rootView) {
      // id holds the view being looked up, so a missing one can be named in the exception below.
      int id;
      missingId: {
         id = R.id.bottom_bar_layout;
         LinearLayout bottomBarLayout = rootView.findViewById(id);
         if (bottomBarLayout == null) {
            break missingId;
         }

         id = R.id.bottom_bar_layout_shadow;
         View bottomBarLayoutShadow = rootView.findViewById(id);
         if (bottomBarLayoutShadow == null) {
            break missingId;
         }

         id = R.id.fragment_container;
         FrameLayout fragmentContainer = rootView.findViewById(id);
         if (fragmentContainer == null) {
            break missingId;
         }

         // The toolbar view is found and then handed to FolderToolbarBinding.bind before
         // toolbar_edit_mode_bottom is searched, so an exception from the nested bind stops this
         // bind at that point.
         id = R.id.toolbar;
         View toolbar = rootView.findViewById(id);
         if (toolbar == null) {
            break missingId;
         }
         FolderToolbarBinding binding_toolbar = FolderToolbarBinding.bind(toolbar);

         id = R.id.toolbar_edit_mode_bottom;
         EditModeBottomToolbar toolbarEditModeBottom = rootView.findViewById(id);
         if (toolbarEditModeBottom == null) {
            break missingId;
         }

         return new SharedFolderBinding((LinearLayout) rootView, bottomBarLayout,
             bottomBarLayoutShadow, fragmentContainer, binding_toolbar, toolbarEditModeBottom);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
}
