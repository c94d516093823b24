/*
 * A single tappable row with a logo and a label, used both for social-network links and for the
 * start-conversation action. The binding is attached in onFinishInflate, so the setters work only
 * on an instance inflated from XML, as ParticipantOverviewView does.
 */
package com.calrizo.calrizo.ui.participant.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.core.graphics.drawable.DrawableCompat;

import com.calrizo.calrizo.binding.SocialMediaItemBinding;
import com.calrizo.raumgestalter.R;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

public class SocialMediaView extends RelativeLayout {

    SocialMediaItemBinding binding;

    public SocialMediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // Binds to the children already inflated into this view; until then the binding is null.
        binding = SocialMediaItemBinding.bind(this);
    }

    public void setActionButton(String text, int drawable) {

        binding.socialName.setText(text);
        binding.socialLogo.setScaleType(ImageView.ScaleType.FIT_CENTER);

        // Picasso loads the drawable resource id. The tint is applied inside onSuccess because the
        // ImageView has no drawable until loading finishes.
        Picasso.get().load(drawable)
                .into(binding.socialLogo, new Callback() {
                    @Override
                    public void onSuccess() {
                        DrawableCompat.setTint(binding.socialLogo.getDrawable(), getContext().getResources().getColor(R.color.text_light_gray));
                    }

                    @Override
                    public void onError(Exception e) {

                    }
                });

    }

    public void setSocialNetwork(String title, String logoUrl) {
        binding.socialName.setText(title);
        // Network logos are loaded from their URL without a tint.
        Picasso.get().load(logoUrl).into(binding.socialLogo);
    }

}
