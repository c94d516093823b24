/*
 * One candidate row in the add-members list. It shows the person's name and initials, a circular
 * profile image loaded with Picasso, and either an add toggle or an "added" label. The binding is
 * created in onFinishInflate, so bind and setOptionsListener need the view inflated first.
 */
package com.calrizo.calrizo.ui.groups.addmembers.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.GroupMemberListItemBinding;
import com.calrizo.calrizo.util.CircleTransform;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class GroupMemberListItemView extends ConstraintLayout {
    private GroupMemberListItemBinding binding;

    public GroupMemberListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOptionsListener(CompoundButton.OnCheckedChangeListener listener) {
        // The adapter passes null here before bind, so that setChecked in bind does not reach the
        // previous row's listener.
        binding.addMemberButton.setOnCheckedChangeListener(listener);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = GroupMemberListItemBinding.bind(this);
    }

    public void bind(MemberItem item, boolean isSelected, boolean isCommited) {
        binding.memberName.setText(item.getName());
        // The grey circle background and cleared image reset a recycled row before this person's
        // data is applied.
        binding.profileImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
        binding.profileImage.setImageDrawable(null);
        binding.initials.setText(item.getInitials());
        // People already in the group, or committed in this session, see the label instead of the
        // toggle. INVISIBLE keeps the toggle's space.
        binding.isAddedText.setVisibility(item.isMemberAlready() || isCommited ? VISIBLE : INVISIBLE);
        binding.addMemberButton.setVisibility(item.isMemberAlready() || isCommited ? INVISIBLE : VISIBLE);
        binding.addMemberButton.setChecked(isSelected);

        if(TextUtils.isEmpty(item.getProfileUrl())){
            // Cancels any pending load into this ImageView, so an image from an earlier binding
            // cannot arrive late.
            Picasso.get().cancelRequest(binding.profileImage);
            binding.initials.setVisibility(VISIBLE);
        }else {
            RequestCreator creator = Picasso.get().load(item.getProfileUrl());
            creator.transform(new CircleTransform());
            // On success the image replaces the initials. On error the grey background is restored
            // and the initials are shown again.
            creator.into(binding.profileImage, new Callback() {
                @Override
                public void onSuccess() {
                    binding.initials.setVisibility(GONE);
                }

                @Override
                public void onError(Exception e) {
                    binding.profileImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
                    binding.initials.setVisibility(VISIBLE);
                }
            });

        }
    }
}
