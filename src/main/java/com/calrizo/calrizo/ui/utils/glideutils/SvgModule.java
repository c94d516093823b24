package com.calrizo.calrizo.ui.utils.glideutils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;
import com.caverock.androidsvg.SVG;

import java.io.InputStream;

public class SvgModule extends com.bumptech.glide.module.AppGlideModule {

    @Override
    public void registerComponents(Context context, com.bumptech.glide.Glide glide, Registry registry) {
        // Together these let an InputStream be decoded to SVG and then turned into a
        // PictureDrawable. Loading SVG into other types is not registered here.
        registry.register(SVG.class, PictureDrawable.class, new SvgDrawableTranscoder());
        registry.append(InputStream.class, SVG.class, new SvgDecoder());
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
