/*
 * Wraps a toolbar slide animation as an RxJava Completable source. The constructor stores the
 * target translation offsets, duration and interpolator. Each subscription starts a ViewCompat
 * property animation that moves the toolbar to those offsets and completes the emitter in the
 * animation's end action.
 */
package com.pspdfkit.ui.toolbar.animation;

import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorCompat;

import com.pspdfkit.ui.toolbar.ToolbarContainer;

import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;

public class ToolbarAnimationCompletable implements CompletableOnSubscribe {

    private int offsetX;
    private int offsetY;
    private long duration;
    /**
     * Linear timing is the fallback, kept when the constructor receives a null interpolator.
     */
    private Interpolator interpolator = new LinearInterpolator();
    private ToolbarContainer toolbar;


    public ToolbarAnimationCompletable(final ToolbarContainer toolbar, final int offsetX,
                                       final int offsetY, final long duration,
                                       final Interpolator interpolator) {
        this.toolbar = toolbar;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.duration = duration;

        if (interpolator != null) {
            this.interpolator = interpolator;
        }
    }

    /**
     * Each subscribe call builds a new animation on the same view. The offsets are absolute
     * translation values, not deltas, so animating to (0, -120) twice leaves the toolbar at -120.
     */
    @Override public void subscribe(final CompletableEmitter emitter) throws Exception {
        final ViewPropertyAnimatorCompat viewPropertyAnimateCompat = ViewCompat.animate(toolbar);
        viewPropertyAnimateCompat.translationX(offsetX);
        viewPropertyAnimateCompat.translationY(offsetY);
        viewPropertyAnimateCompat.setDuration(duration);
        viewPropertyAnimateCompat.setInterpolator(interpolator);
        // Completes the emitter once the animation ends.
        viewPropertyAnimateCompat.withEndAction(emitter::onComplete);
    }
}
