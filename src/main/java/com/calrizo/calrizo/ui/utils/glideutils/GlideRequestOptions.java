package com.calrizo.calrizo.ui.utils.glideutils;

import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.j;
import com.bumptech.glide.load.l;

/**
 * Every override only narrows the return type to this subclass, so chained calls keep
 * GlideRequestOptions. Behavior stays the superclass's.
 */
public final class GlideRequestOptions extends com.bumptech.glide.q.f_2 implements Cloneable {
  @Override
  public GlideRequestOptions W(int width, int height) {
    return (GlideRequestOptions) super.W(width, height);
  }

  @Override
  public GlideRequestOptions X(int resourceId) {
    return (GlideRequestOptions) super.X(resourceId);
  }

  @Override
  public GlideRequestOptions Y(g_2 priority) {
    return (GlideRequestOptions) super.Y(priority);
  }

  @Override
  public <Y> GlideRequestOptions e0(com.bumptech.glide.load.g_2<Y> option, Y value) {
    return (GlideRequestOptions) super.e0(option, value);
  }

  @Override
  public GlideRequestOptions f0(com.bumptech.glide.load.f_2 strategy) {
    return (GlideRequestOptions) super.f0(strategy);
  }

  @Override
  public GlideRequestOptions g0(float sizeMultiplier) {
    return (GlideRequestOptions) super.g0(sizeMultiplier);
  }

  @Override
  public GlideRequestOptions h0(boolean skipMemoryCache) {
    return (GlideRequestOptions) super.h0(skipMemoryCache);
  }

  @Override
  public GlideRequestOptions i0(l<Bitmap> transformation) {
    return (GlideRequestOptions) super.i0(transformation);
  }

  @Override
  public GlideRequestOptions m0(boolean isLenient) {
    return (GlideRequestOptions) super.m0(isLenient);
  }

  @Override
  public GlideRequestOptions a(com.bumptech.glide.q.a<?> requestOptions) {
    return (GlideRequestOptions) super.a(requestOptions);
  }

  @Override
  public GlideRequestOptions b() {
    return (GlideRequestOptions) super.b();
  }

  /**
   * Cloning keeps the subclass type, so a copied options object can still be chained as
   * GlideRequestOptions.
   */
  @Override
  public GlideRequestOptions clone() {
    return (GlideRequestOptions) super.clone();
  }

  @Override
  public GlideRequestOptions g(Class<?> decodeClass) {
    return (GlideRequestOptions) super.g(decodeClass);
  }

  @Override
  public GlideRequestOptions h(j strategy) {
    return (GlideRequestOptions) super.h(strategy);
  }

  @Override
  public GlideRequestOptions i(com.bumptech.glide.load.resource.bitmap.l strategy) {
    return (GlideRequestOptions) super.i(strategy);
  }

  /**
   * Returns this instead of the superclass result, unlike the other overrides, which cast what
   * super returns.
   */
  @Override
  public GlideRequestOptions P() {
    super.P();
    return this;
  }

  @Override
  public GlideRequestOptions Q() {
    return (GlideRequestOptions) super.Q();
  }

  @Override
  public GlideRequestOptions S() {
    return (GlideRequestOptions) super.S();
  }

  @Override
  public GlideRequestOptions T() {
    return (GlideRequestOptions) super.T();
  }
}
