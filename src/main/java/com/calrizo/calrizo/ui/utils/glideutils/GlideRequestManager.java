package com.calrizo.calrizo.ui.utils.glideutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.j;
import com.bumptech.glide.n.h_2;
import com.bumptech.glide.n.m;

/**
 * <p>Request manager that creates {@link GlideRequestBuilder} requests and wraps other
 * options in {@link GlideRequestOptions}.</p>
 */
public class GlideRequestManager extends j {

  public GlideRequestManager(
      com.bumptech.glide.c_2 glide,
      h_2 lifecycle,
      m requestManagerTreeNode,
      Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }


  /**
   * Every builder from this manager is a GlideRequestBuilder, which is why the casts in i() and
   * n() hold.
   */
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> f(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<ResourceType>(a, this, resourceClass, b);
  }

  @Override
  public GlideRequestBuilder<Bitmap> i() {
    return (GlideRequestBuilder<Bitmap>) super.i();
  }

  @Override
  public GlideRequestBuilder<Drawable> n() {
    return (GlideRequestBuilder<Drawable>) super.n();
  }

  @Override
  protected void w(com.bumptech.glide.q.f_2 options) {
    // An instance of GlideRequestOptions passes through unchanged. Any other options object is
    // copied into a new GlideRequestOptions through a(options), so the stored options always have
    // the subclass type.
    if (options instanceof GlideRequestOptions) {
      super.w(options);
    } else {
      super.w(
          new GlideRequestOptions()
              .a(options));
    }
  }
}
