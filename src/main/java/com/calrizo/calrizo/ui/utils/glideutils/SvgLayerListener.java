/*
 * Glide listener for PictureDrawable loads. It switches the target ImageView to a software layer
 * when an image arrives, and back to no layer when a load fails. Both callbacks return false, so
 * Glide still sets the resource or the error drawable itself.
 */
package com.calrizo.calrizo.ui.utils.glideutils;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.target.Target;

public class SvgLayerListener implements com.bumptech.glide.request.RequestListener<PictureDrawable> {
    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
        // Only targets of type ImageViewTarget whose getView() is an ImageView work here. Any other target throws
        // ClassCastException.
        ImageView view = (ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target,
            com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
        // Uses the same cast as onLoadFailed. The layer type is set here, before Glide applies the
        // drawable after this callback returns false.
        ImageView view = (ImageView) ((com.bumptech.glide.request.target.ImageViewTarget) target).getView();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
