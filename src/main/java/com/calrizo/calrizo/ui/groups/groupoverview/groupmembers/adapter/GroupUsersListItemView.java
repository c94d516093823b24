/*
 * Row for one group member, showing name, initials, an admin label, an options button and a round
 * profile photo loaded with Picasso. The binding only exists after onFinishInflate, so setItem and
 * setOptionsListener must not be called before inflation finishes. Because rows are recycled,
 * setItem resets the image and background on every call.
 */
package com.calrizo.calrizo.ui.groups.groupoverview.groupmembers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.GroupUsersListItemBinding;
import com.calrizo.calrizo.data.realmmodels.UserDb;
import com.calrizo.calrizo.data.realmmodels.groupmodels.GroupUserDb;
import com.calrizo.calrizo.data.query.RealmQueries;
import com.calrizo.calrizo.util.CircleTransform;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GroupUsersListItemView extends ConstraintLayout {
    private GroupUsersListItemBinding binding;
    public GroupUsersListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Until this runs, binding is null, and setItem or setOptionsListener would throw
        // NullPointerException.
        binding = GroupUsersListItemBinding.bind(this);
    }

    public void setItem(GroupUserDb user) {
        UserDb userDb = user.getUserDb();

        boolean isCurrentUser = userDb.getId() == RealmQueries.getCurrentProfile().getId();
        boolean isGroupAdmin = user.getGroupDb().isAdmin(RealmQueries.getCurrentProfile().getId());

        binding.memberName.setText(userDb.getName());
        // Clears the previous user's photo and restores the grey circle before the new data is
        // applied.
        binding.profileImage.setBackground(
                ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
        binding.profileImage.setImageDrawable(null);
        binding.initialsIfNeeded.setText(userDb.getInitials());
        binding.memberRole.setVisibility(user.isAdmin() ? View.VISIBLE : View.INVISIBLE);
        // Example: a group admin sees the options button on every row, while any other member sees
        // it only on their own row.
        binding.memberOptions.setVisibility(isGroupAdmin || isCurrentUser ? View.VISIBLE : View.INVISIBLE);
        if (TextUtils.isEmpty(userDb.getProfileUrl())) {
            // Cancels a photo load started by an earlier bind so it cannot land on this row.
            Picasso.get().cancelRequest(binding.profileImage);
            binding.initialsIfNeeded.setVisibility(View.VISIBLE);
        } else {
            // In this branch the initials keep their previous visibility until onSuccess hides
            // them or onError shows them.
            RequestCreator requestCreator = Picasso.get()
                    .load(userDb.getProfileUrl());
            requestCreator.transform(new CircleTransform());
            requestCreator.into(binding.profileImage, new Callback() {
                @Override
                public void onError(Exception e) {
                    // On a failed load, the grey circle comes back and the initials are shown in
                    // place of the photo.
                    binding.profileImage.setBackground(
                            ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
                    binding.initialsIfNeeded.setVisibility(View.VISIBLE);
                }

                @Override
                public void onSuccess() {
                    binding.initialsIfNeeded.setVisibility(View.GONE);
                }
            });
        }
    }

    public void setOptionsListener(OnClickListener listener) {
        binding.memberOptions.setOnClickListener(listener);
    }
}
