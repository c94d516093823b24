/*
 * Loads remote images into an ImageView with Glide, picking an SVG path (PictureDrawable plus
 * SvgLayerListener) when the URL contains ".svg" and a plain drawable path otherwise. The static
 * load method passes the caller's LoadListener straight to the loaders, while Builder gathers its
 * settings first and starts the request in load(). Builder reports outcomes according to the
 * listener's type: a LoadListener hears both success and failure, a FailureListener hears only
 * failure, and Listener.NONE hears nothing.
 */
package com.calrizo.calrizo.file2;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.PictureDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.calrizo.calrizo.ui.utils.glideutils.SvgLayerListener;

public class ImageLoader {

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Scales with centerInside, unlike the SVG path and Builder, which use centerCrop;
     * Glide.with(view) ties the request to the view's lifecycle.
     */
    private static void loadImage(View view, String url, ImageView target, LoadListener listener) {
        Glide.with(view)
                .asDrawable()
                .load(url)
                .centerInside()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        listener.onFailure();
                        // Returning false lets Glide go on to handle the result on the target as
                        // usual, so the listener only observes. The listener must not be null,
                        // because it is called without a check.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onSuccess();
                        return false;
                    }
                })
                .into(target);
    }

    /**
     * SvgLayerListener is added before the reporting listener, and both are attached to the same
     * PictureDrawable request.
     */
    private static void loadSvg(View view, String url, ImageView target, LoadListener listener) {
        Glide.with(view)
                .as(PictureDrawable.class)
                .load(url)
                .centerCrop()
                .addListener(new SvgLayerListener())
                .addListener(new RequestListener<PictureDrawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
                        listener.onFailure();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        listener.onSuccess();
                        return false;
                    }
                })
                .into(target);
    }

    public static void load(View view, String url, ImageView target, LoadListener listener) {
        // A null or empty URL starts no request and calls no listener method.
        if (!TextUtils.isEmpty(url)) {
            // Matches anywhere in the string, so "a.svg?x=1" also takes the SVG path.
            if (url.contains(".svg")) {
                loadSvg(view, url, target, listener);
            } else {
                loadImage(view, url, target, listener);
            }
        }
    }

    /**
     * Has no methods of its own and acts as a common type for setListener.
     */
    public interface Listener {

        Listener NONE = new Listener() {
        };
    }

    public interface LoadListener extends Listener {
        void onFailure();

        void onSuccess();
    }

    /**
     * Only ever told of failures; Builder never reports success to it.
     */
    public interface FailureListener extends Listener {
        void onFailure();

        boolean initialized = initialize();

        static boolean initialize() {
            FailureListener listener = Callbacks::noOp;
            return true;
        }
    }

    /**
     * Setters may be called in any order, but url and view must both be set before load().
     */
    public static class Builder {
        private String url = null;
        private ImageView view = null;
        private RequestBuilder<?> request = null;
        /**
         * -1 means no placeholder; any other value goes to Glide's placeholder(int), which takes a
         * drawable resource id.
         */
        private int size = -1;
        private Listener listener = Listener.NONE;

        public void load() {
            // Checked first, so no Glide request is built when either value is missing.
            if (view == null || url == null) {
                throw new IllegalStateException("Image View or Url is null");
            }

            if (url.contains(".svg")) {
                request = Glide.with(view)
                        .as(PictureDrawable.class)
                        .addListener(new SvgLayerListener())
                        .addListener(new RequestListener<PictureDrawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<PictureDrawable> target, boolean isFirstResource) {
                                // LoadListener is tested before FailureListener; a listener that
                                // is neither, such as NONE, is silently skipped.
                                if (Builder.this.listener instanceof LoadListener) {
                                    ((LoadListener) Builder.this.listener).onFailure();
                                } else if (Builder.this.listener instanceof FailureListener) {
                                    ((FailureListener) Builder.this.listener).onFailure();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(PictureDrawable resource, Object model, Target<PictureDrawable> target, DataSource dataSource, boolean isFirstResource) {
                                // Success is reported only to a LoadListener.
                                if (Builder.this.listener instanceof LoadListener) {
                                    ((LoadListener) Builder.this.listener).onSuccess();
                                }
                                return false;
                            }
                        });
            } else {
                request = Glide.with(view)
                        .asDrawable()
                        .addListener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (Builder.this.listener instanceof LoadListener) {
                                    ((LoadListener) Builder.this.listener).onFailure();
                                } else if (Builder.this.listener instanceof FailureListener) {
                                    ((FailureListener) Builder.this.listener).onFailure();
                                }
                                return false;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                if (Builder.this.listener instanceof LoadListener) {
                                    ((LoadListener) Builder.this.listener).onSuccess();
                                }
                                return false;
                            }
                        });
            }

            // Added after the listeners and before load(url), so the placeholder shows while the
            // image is fetched.
            if (size != -1) {
                request = request.placeholder(size);
            }

            // centerCrop is applied on both paths before the URL is loaded into the view.
            request.centerCrop()
                    .load(url)
                    .into(view);
        }

        public Builder setView(ImageView view) {
            this.view = view;
            return this;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setSize(int size) {
            this.size = size;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

    }
}
