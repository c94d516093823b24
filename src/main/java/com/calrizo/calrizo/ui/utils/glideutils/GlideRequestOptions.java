/*
 * Gives RequestOptions the same return-type narrowing, so option chains stay GlideRequestOptions.
 * GlideRequestManager depends on this when it wraps other options with new
 * GlideRequestOptions().apply(options). Each method passes its arguments to the superclass and
 * casts the result, except lock, which returns this.
 */
package com.calrizo.calrizo.ui.utils.glideutils;

import android.graphics.Bitmap;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.Transformation;

public final class GlideRequestOptions extends com.bumptech.glide.request.RequestOptions implements Cloneable {
  @Override
  public GlideRequestOptions override(int width, int height) {
    return (GlideRequestOptions) super.override(width, height);
  }

  @Override
  public GlideRequestOptions placeholder(int resourceId) {
    return (GlideRequestOptions) super.placeholder(resourceId);
  }

  @Override
  public GlideRequestOptions priority(Priority priority) {
    return (GlideRequestOptions) super.priority(priority);
  }

  @Override
  public <Y> GlideRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
    return (GlideRequestOptions) super.set(option, value);
  }

  @Override
  public GlideRequestOptions signature(com.bumptech.glide.load.Key strategy) {
    return (GlideRequestOptions) super.signature(strategy);
  }

  @Override
  public GlideRequestOptions sizeMultiplier(float sizeMultiplier) {
    return (GlideRequestOptions) super.sizeMultiplier(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions skipMemoryCache(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.skipMemoryCache(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions transform(Transformation<Bitmap> transformation) {
    return (GlideRequestOptions) super.transform(transformation);
  }

  @Override
  public GlideRequestOptions useUnlimitedSourceGeneratorsPool(boolean isLenient) {
    return (GlideRequestOptions) super.useUnlimitedSourceGeneratorsPool(isLenient);
  }

  @Override
  public GlideRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> requestOptions) {
    // Copies the settings from requestOptions onto this instance; returning this type is what lets
    // the manager's conversion end up as the subclass.
    return (GlideRequestOptions) super.apply(requestOptions);
  }

  @Override
  public GlideRequestOptions autoClone() {
    // With auto-clone enabled, Glide clones locked options before a later change instead of
    // changing them, and a clone keeps the runtime class, so the casts still hold.
    return (GlideRequestOptions) super.autoClone();
  }

  @Override
  public GlideRequestOptions clone() {
    // The copy keeps the runtime class of this instance, which is why the cast holds.
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions decode(Class<?> decodeClass) {
    return (GlideRequestOptions) super.decode(decodeClass);
  }

  @Override
  public GlideRequestOptions diskCacheStrategy(DiskCacheStrategy strategy) {
    return (GlideRequestOptions) super.diskCacheStrategy(strategy);
  }

  @Override
  public GlideRequestOptions downsample(com.bumptech.glide.load.resource.bitmap.DownsampleStrategy strategy) {
    return (GlideRequestOptions) super.downsample(strategy);
  }

  @Override
  public GlideRequestOptions lock() {
    // After lock, Glide throws on further changes unless autoClone has been enabled.
    super.lock();
    return this;
  }

  @Override
  public GlideRequestOptions optionalCenterCrop() {
    return (GlideRequestOptions) super.optionalCenterCrop();
  }

  @Override
  public GlideRequestOptions optionalCenterInside() {
    return (GlideRequestOptions) super.optionalCenterInside();
  }

  @Override
  public GlideRequestOptions optionalFitCenter() {
    return (GlideRequestOptions) super.optionalFitCenter();
  }
}
