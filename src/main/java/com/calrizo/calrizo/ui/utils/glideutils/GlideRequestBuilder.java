package com.calrizo.calrizo.ui.utils.glideutils;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.g_2;
import com.bumptech.glide.i_2;
import com.bumptech.glide.j;
import com.bumptech.glide.k;
import com.bumptech.glide.load.resource.bitmap.l;

/**
 * <p>Methods of {@link i_2} are overridden to return this subclass.</p>
 */
public class GlideRequestBuilder<TranscodeType> extends i_2<TranscodeType> implements Cloneable {

  /**
   * Package-private. Builders are created by GlideRequestManager.f, which passes the manager's
   * stored glide instance and context.
   */
  GlideRequestBuilder(com.bumptech.glide.c_2 glide, j requestManager,
      Class<TranscodeType> transcodeClass, Context context) {
    super(glide, requestManager, transcodeClass, context);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> n0(com.bumptech.glide.q.e_2<TranscodeType> requestListener) {
    // n0, A0, B0 and E0 return this after calling super. The other overrides cast whatever super
    // returns, so the cast holds only while super returns a GlideRequestBuilder.
    super.n0(requestListener);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> a(com.bumptech.glide.q.a<?> requestOptions) {
    return (GlideRequestBuilder<TranscodeType>) super.a(requestOptions);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> c() {
    return (GlideRequestBuilder<TranscodeType>) super.c();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> d() {
    return (GlideRequestBuilder<TranscodeType>) super.d();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> e() {
    return (GlideRequestBuilder<TranscodeType>) super.e();
  }

  /**
   * Cloning keeps the subclass, so a copied request still exposes the narrowed return types for
   * further chaining.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> clone() {
    return (GlideRequestBuilder<TranscodeType>) super.clone();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g(Class<?> clazz) {
    return (GlideRequestBuilder<TranscodeType>) super.g(clazz);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h(com.bumptech.glide.load.engine.j diskCacheStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.h(diskCacheStrategy);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i(l downsampleStrategy) {
    return (GlideRequestBuilder<TranscodeType>) super.i(downsampleStrategy);
  }

  /**
   * The model and string overloads both return this same builder, so a load call can be followed
   * by other calls on this subclass without a cast.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> A0(Object model) {
    super.A0(model);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> B0(String string) {
    super.B0(string);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Q() {
    return (GlideRequestBuilder<TranscodeType>) super.Q();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> S() {
    return (GlideRequestBuilder<TranscodeType>) super.S();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> T() {
    return (GlideRequestBuilder<TranscodeType>) super.T();
  }

  @Override
  public GlideRequestBuilder<TranscodeType> W(int width, int height) {
    return (GlideRequestBuilder<TranscodeType>) super.W(width, height);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> X(int argumentedResourceId) {
    return (GlideRequestBuilder<TranscodeType>) super.X(argumentedResourceId);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> Y(g_2 priority) {
    return (GlideRequestBuilder<TranscodeType>) super.Y(priority);
  }

  @Override
  public <Y> GlideRequestBuilder<TranscodeType> e0(com.bumptech.glide.load.g_2<Y> option, Y value) {
    return (GlideRequestBuilder<TranscodeType>) super.e0(option, value);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> f0(com.bumptech.glide.load.f_2 key) {
    return (GlideRequestBuilder<TranscodeType>) super.f0(key);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> g0(float proportion) {
    return (GlideRequestBuilder<TranscodeType>) super.g0(proportion);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> h0(boolean skipMemoryCache) {
    return (GlideRequestBuilder<TranscodeType>) super.h0(skipMemoryCache);
  }

  @Override
  public GlideRequestBuilder<TranscodeType> i0(com.bumptech.glide.load.l<Bitmap> transformation) {
    return (GlideRequestBuilder<TranscodeType>) super.i0(transformation);
  }

  /**
   * Accepts transition options for any resource type that is a supertype of TranscodeType,
   * matching the superclass signature.
   */
  @Override
  public GlideRequestBuilder<TranscodeType> E0(k<?, ? super TranscodeType> transitionOptions) {
    super.E0(transitionOptions);
    return this;
  }

  @Override
  public GlideRequestBuilder<TranscodeType> m0(boolean isLenient) {
    return (GlideRequestBuilder<TranscodeType>) super.m0(isLenient);
  }
}
