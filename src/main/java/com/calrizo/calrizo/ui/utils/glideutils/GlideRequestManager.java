package com.calrizo.calrizo.ui.utils.glideutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.RequestManager;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;

/**
 * <p>Request manager that creates {@link GlideRequestBuilder} requests and wraps other
 * options in {@link GlideRequestOptions}.</p>
 */
public class GlideRequestManager extends RequestManager {

  public GlideRequestManager(
      com.bumptech.glide.Glide glide,
      Lifecycle lifecycle,
      RequestManagerTreeNode requestManagerTreeNode,
      Context context) {
    super(glide, lifecycle, requestManagerTreeNode, context);
  }


  /**
   * Every builder from this manager is a GlideRequestBuilder, which is why the casts in asBitmap() and
   * asDrawable() hold.
   */
  @Override
  public <ResourceType> GlideRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
    return new GlideRequestBuilder<ResourceType>(glide, this, resourceClass, context);
  }

  @Override
  public GlideRequestBuilder<Bitmap> asBitmap() {
    return (GlideRequestBuilder<Bitmap>) super.asBitmap();
  }

  @Override
  public GlideRequestBuilder<Drawable> asDrawable() {
    return (GlideRequestBuilder<Drawable>) super.asDrawable();
  }

  @Override
  protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
    // An instance of GlideRequestOptions passes through unchanged. Any other options object is
    // copied into a new GlideRequestOptions through apply(options), so the stored options always have
    // the subclass type.
    if (options instanceof GlideRequestOptions) {
      super.setRequestOptions(options);
    } else {
      super.setRequestOptions(
          new GlideRequestOptions()
              .apply(options));
    }
  }
}
