/*
 * Base for bottom sheets that show a titled list with an optional icon, with the RecyclerView
 * adapter supplied by subclasses. createArguments builds the title, icon and preselected entry.
 * onViewCreated reads these together with a serialized item list under arg_data, configures the
 * list, and passes the items to the adapter when it is a BaseAdapter. Subclasses can read a
 * parcelable under arg_object through the two typed getters.
 */
package com.calrizo.calrizo.ui.common.views.listsheet;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calrizo.calrizo.binding.MenuBinding;
import com.calrizo.calrizo.base.BaseAdapter;
import com.calrizo.calrizo.data.realmmodels.FileModel;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.ui.common.views.BaseBottomSheetFragment;
import com.calrizo.calrizo.ui.common.views.bottomsheet.titlecheck.CheckItem;
import com.calrizo.raumgestalter.R;

import java.util.ArrayList;

public abstract class ListBottomSheet extends BaseBottomSheetFragment {

    MenuBinding binding;

    private String title;
    private int iconResId, selectedFilter;
    private ArrayList<CheckItem> items;

    /**
     * arg_data and arg_object are not written here; callers add them to the returned bundle when
     * they are needed.
     */
    protected static Bundle createArguments(String title, @DrawableRes int icon, int initSelectedFilter) {
        Bundle args = new Bundle();
        args.putString("arg_title", title);
        args.putInt("arg_icon", icon);
        args.putInt("arg_selected_filter", initSelectedFilter);
        return args;
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_bottom_sheet;
    }

    protected FileModel getFileArgument() {
        FileModel fileModel = null;
        if (getArguments() != null) {
            fileModel = getArguments().getParcelable("arg_object");
        }

        return fileModel;
    }

    protected GroupUserDb getGroupArgument() {
        GroupUserDb groupUserDb = null;
        // Returns null both when there are no arguments and when arg_object holds another type.
        if (getArguments() != null && getArguments().getParcelable("arg_object") instanceof GroupUserDb) {
            groupUserDb = getArguments().getParcelable("arg_object");
        }

        return groupUserDb;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding = MenuBinding.bind(requireView());

        // Without arguments the fields keep their Java defaults: title and items stay null,
        // iconResId 0 hides the icon, and selectedFilter stays 0 rather than the -1 fallback used
        // for a missing key.
        if (getArguments() != null) {
            this.title = getArguments().getString("arg_title");
            this.iconResId = getArguments().getInt("arg_icon");
            this.selectedFilter = getArguments().getInt("arg_selected_filter", -1);
            // Unchecked cast; the list must have been stored as a Serializable ArrayList of
            // CheckItem.
            this.items = (ArrayList<CheckItem>) getArguments().getSerializable("arg_data");
        }

        if (iconResId != 0) {
            binding.menuIcon.setImageResource(iconResId);
        } else {
            binding.menuIcon.setVisibility(View.GONE);
        }

        binding.menuTitle.setText(title);

        // Setup list
        binding.menuList.setHasFixedSize(true);
        binding.menuList.setLayoutManager(new LinearLayoutManager(getContext()));

        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL);
        binding.menuList.addItemDecoration(mDividerItemDecoration);

        // The adapter is created before setItems, and items reach it only if it extends
        // BaseAdapter; any other adapter has to obtain its data itself.
        binding.menuList.setAdapter(createAdapter(selectedFilter));
        binding.menuList.setNestedScrollingEnabled(false);
        if (binding.menuList.getAdapter() instanceof BaseAdapter) {
            ((BaseAdapter) binding.menuList.getAdapter()).setItems(items);
        }

        ViewCompat.setNestedScrollingEnabled(binding.menuList, false);
    }

    protected abstract RecyclerView.Adapter<?> createAdapter(int selectedFilter);
}
