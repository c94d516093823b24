package com.calrizo.calrizo.ui.utils.glideutils;

import android.graphics.drawable.PictureDrawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.q.j.h_2;

/**
 * Switches the target ImageView to a software layer on success and back to no layer on failure.
 * Both methods return false and leave the rest of the request's handling as is.
 */
public class SvgLayerListener implements com.bumptech.glide.q.e_2<PictureDrawable> {
    @Override
    public boolean a(GlideException e, Object model, h_2<PictureDrawable> target, boolean isFirstResource) {
        // Only targets of type e_2 whose o() is an ImageView work here. Any other target throws
        // ClassCastException.
        ImageView view = (ImageView) ((com.bumptech.glide.q.j.e_2) target).o();
        view.setLayerType(View.LAYER_TYPE_NONE, null);
        return false;
    }

    @Override
    public boolean b(PictureDrawable resource, Object model, h_2<PictureDrawable> target,
            com.bumptech.glide.load.a dataSource, boolean isFirstResource) {
        ImageView view = (ImageView) ((com.bumptech.glide.q.j.e_2) target).o();
        view.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        return false;
    }
}
