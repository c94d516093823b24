package com.pspdfkit.ui.toolbar.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import c.h.k.u;
import c.h.k.y;

import com.pspdfkit.ui.toolbar.ToolbarContainer;

import io.reactivex.d_2;
import io.reactivex.f_2;

/**
 * Each subscription applies the stored offsets, duration and interpolator to the same toolbar.
 */
public class ToolbarAnimationCompletable implements f_2 {

    private int offsetX;
    private int offsetY;
    private long duration;
    private Interpolator interpolator = new LinearInterpolator();
    private ToolbarContainer toolbar;


    public ToolbarAnimationCompletable(final ToolbarContainer toolbar, final int offsetX,
                                       final int offsetY, final long duration,
                                       final Interpolator interpolator) {
        this.toolbar = toolbar;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.duration = duration;

        // A null interpolator keeps the LinearInterpolator default.
        if (interpolator != null) {
            this.interpolator = interpolator;
        }
    }

    @Override public void subscribe(final d_2 emitter) throws Exception {
        // Nothing is applied until subscription, so building this object alone has no effect on
        // the toolbar.
        final y viewPropertyAnimateCompat = u.c(toolbar);
        viewPropertyAnimateCompat.n(offsetX);
        viewPropertyAnimateCompat.o(offsetY);
        viewPropertyAnimateCompat.g(duration);
        viewPropertyAnimateCompat.h(interpolator);
        // Completes the emitter once the animation ends.
        viewPropertyAnimateCompat.p(emitter::onComplete);
    }
}
