package com.calrizo.calrizo.ui.utils.glideutils;

import android.content.Context;
import android.graphics.drawable.PictureDrawable;

import com.bumptech.glide.Registry;
import com.caverock.androidsvg.h_2;

import java.io.InputStream;

public class SvgModule extends com.bumptech.glide.o.a {

    @Override
    public void a(Context context, com.bumptech.glide.c_2 glide, Registry registry) {
        // Together these let an InputStream be decoded to h_2 and then turned into a
        // PictureDrawable. Loading SVG into other types is not registered here.
        registry.q(h_2.class, PictureDrawable.class, new SvgDrawableTranscoder());
        registry.c(InputStream.class, h_2.class, new SvgDecoder());
    }

    @Override
    public boolean c() {
        return false;
    }
}
