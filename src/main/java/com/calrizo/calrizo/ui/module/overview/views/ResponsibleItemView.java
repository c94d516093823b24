/*
 * Fills a person row from plain strings: name and role text, initials computed from the name, and
 * an optional picture fetched by URL with Picasso. Each call first resets the picture to the grey
 * circle with no image, so a reused row does not keep the previous person's picture while the new
 * one loads. Picasso's callback then decides whether the initials stay.
 */
package com.calrizo.calrizo.ui.module.overview.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.calrizo.calrizo.binding.ResponsibleItemBinding;
import com.calrizo.calrizo.util.CircleTransform;
import com.calrizo.calrizo.util.StringUtils;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

/**
 * One responsible person of the module overview (item_responsible.xml): round profile picture, or
 * the initials when there is none, with name and role. The binding is set in onFinishInflate, so
 * the view must come from that layout before setResponsible runs.
 */
public class ResponsibleItemView extends LinearLayout {

    ResponsibleItemBinding binding;

    public ResponsibleItemView(Context context) {
        super(context);
    }

    public ResponsibleItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        binding = ResponsibleItemBinding.bind(this);
    }

    public void setResponsible(String name, String role, String profileUrl) {
        binding.participantName.setText(name);
        binding.participantRole.setText(role);
        // Initials are always set, even when a picture will cover them, so they are ready if the
        // load fails.
        binding.initials.setText(StringUtils.initials(name));
        binding.profileImage.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.background_circle_grey));
        binding.profileImage.setImageDrawable(null);

        // Without a URL the initials show on the grey circle. With one they stay until Picasso
        // reports back: success hides them, an error keeps them.
        binding.initials.setVisibility(VISIBLE);
        if (!TextUtils.isEmpty(profileUrl)) {
            // The loaded image passes through CircleTransform before it is put into the image
            // view; the callback runs when Picasso finishes.
            Picasso.get().load(profileUrl).transform(new CircleTransform())
                    .into(binding.profileImage, new Callback() {
                        @Override
                        public void onSuccess() {
                            binding.initials.setVisibility(GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            binding.initials.setVisibility(VISIBLE);
                        }
                    });
        }
    }
}
