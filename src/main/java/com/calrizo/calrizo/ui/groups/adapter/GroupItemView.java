/*
 * Shows one group as a card: its name, admin and member counts, favorite tint and image. The view
 * binding is created in onFinishInflate, so every setter here needs the view to be inflated from
 * layout first. setItem picks one of two layouts. The general module group gets a fixed name,
 * hides favorite and menu, and loads its image from GroupUserDb. Any other group reads its data
 * from its GroupDb. Both layouts load the image through ImageLoader and show the shared-folder
 * icon if the load fails. The adapter attaches the click listeners after each setItem call.
 */
package com.calrizo.calrizo.ui.groups.adapter;

import android.content.Context;
import android.util.AttributeSet;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.GroupItemBinding;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.file2.ImageLoader;
import com.calrizo.calrizo.theme.ThemeHelper;
import com.calrizo.raumgestalter.R;

public class GroupItemView extends CardView {

    /**
     * Stays null until onFinishInflate runs, and every method below dereferences it.
     */
    GroupItemBinding binding;

    public GroupItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * set the listener on the favorite button
     */
    public void setGroupFavoriteListener(OnClickListener listener){
        binding.ivFavorite.setOnClickListener(listener);
    }

    /**
     * Set the listener on the menu button
     */
    public void setGroupMenuListener(OnClickListener listener){
        binding.ivMenu.setOnClickListener(listener);
    }

    /**
     * Set the data displayed by a item group
     */
    public void setItem(GroupUserDb group){

        // Each branch sets its own visibility for favorite, activity and menu. A view that last
        // showed the general module group would otherwise keep those hidden.
        if(group.isModuleGeneralGroup()) setItemForCollaboration(group);
        else {
            binding.ivFavorite.setVisibility(VISIBLE);
            binding.tvActivity.setVisibility(VISIBLE);
            binding.ivMenu.setVisibility(VISIBLE);

            GroupDb groupDb = group.getGroupDb();
            binding.tvGroupName.setText(groupDb.getName());
            // The admin count is the size of the admin id list. With 2 ids, the number_of_admins
            // plural is picked for quantity 2, and 2 is also the format argument.
            int adminCounts = groupDb.getGroupAdminIds().size();
            int membersCount = groupDb.getMemberCount();
            binding.tvActivity.setText(getResources().getQuantityString(R.plurals.number_of_admins, adminCounts, adminCounts));
            binding.tvMembers.setText(getResources().getQuantityString(R.plurals.number_of_members, membersCount, membersCount));
            // A favorite group is tinted with the theme's primary color; any other group gets
            // light gray.
            binding.ivFavorite.setColorFilter(group.isFavorite() ? ThemeHelper.getPrimaryColor(getContext()) : ContextCompat.getColor(getContext(), R.color.text_light_gray));

            ImageLoader.Builder imageRequest = ImageLoader.builder();
            // A null image URL is passed to the builder as an empty string.
            imageRequest.setUrl(groupDb.getImageUrl() == null ? "" : groupDb.getImageUrl());
            imageRequest.setView(binding.ivGroupImage);
            imageRequest.setSize(R.drawable.ic_shared_folder_inactive);
            // The cast picks the failure-listener form of setListener. On a failed load, the fixed
            // shared-folder drawable is shown.
            imageRequest.setListener((ImageLoader.FailureListener) this::setFallbackIcon);
            imageRequest.load();
        }
    }

    private void setItemForCollaboration(GroupUserDb group) {
        // The general group shows a localized fixed title. Its member count comes from
        // GroupUserDb.getCount, not from a GroupDb.
        binding.tvGroupName.setText(getContext().getString(R.string.general_module_group));
        binding.ivFavorite.setVisibility(GONE);
        // INVISIBLE rather than GONE keeps the activity line's layout space.
        binding.tvActivity.setVisibility(INVISIBLE);
        binding.ivMenu.setVisibility(GONE);

        int membersCount = group.getCount();
        binding.tvMembers.setText(getResources().getQuantityString(R.plurals.number_of_members, membersCount, membersCount));

        ImageLoader.Builder imageRequest = ImageLoader.builder();
        imageRequest.setUrl(group.getGroupImageUrl() == null ? "" : group.getGroupImageUrl());
        imageRequest.setView(binding.ivGroupImage);
        imageRequest.setSize(R.drawable.ic_shared_folder_inactive);
        imageRequest.setListener((ImageLoader.FailureListener) this::setFallbackIconForGroup);
        imageRequest.load();
    }

    private void setFallbackIcon() {
        binding.ivGroupImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_shared_folder_inactive));
    }

    private void setFallbackIconForGroup() {
        binding.ivGroupImage.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_shared_folder_inactive));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // This runs after the child views are inflated, so bind can find them.
        binding = GroupItemBinding.bind(this);
    }

}
