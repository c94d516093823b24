/*
 * Plays short fade and scale animations on a view. The fades use view animations, which only
 * change how the view is drawn while they run. The scales use property animators, which change the
 * view's real scale values and keep them after the run ends. Each animation lasts 500 ms and
 * starts at once, with no listener or end callback.
 */
package com.calrizo.calrizo.util;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;

public class ViewAnimations {

    public static void fadeIn(View view) {
        // View animations don't change the view's alpha property, so the view's visibility must
        // already let it be seen.
        final Animation animation = new AlphaAnimation(0.f, 1.f);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.setDuration(500);

        // False means each child keeps its own interpolator instead of sharing the set's.
        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        view.setAnimation(animationSet);
        animationSet.start();
    }

    public static void fadeOut(View view) {
        // Without fill-after, the view is drawn fully opaque again when the fade ends, so callers
        // hide it themselves if it should stay gone.
        final Animation animation = new AlphaAnimation(1.f, 0.f);
        animation.setInterpolator(new AccelerateInterpolator());
        animation.setDuration(500);

        final AnimationSet animationSet = new AnimationSet(false);
        animationSet.addAnimation(animation);
        view.setAnimation(animationSet);
        animationSet.start();
    }

    public static void scaleUp(View view) {

        // With a single value, the animator starts from the view's current scale. Called on an
        // unscaled view, it runs from 1 to 1 and shows no change.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f); // 1f is for the end value
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleX).with(scaleY);

        scaleDown.start();
    }

    public static void scaleDown(View view) {

        // Scales the view to half size around its pivot, which defaults to its centre. The 0.5
        // scale stays after the animation until something resets it.
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(view, "scaleX", 0.5f); // .5f is for the end value
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(view, "scaleY", 0.5f);
        scaleX.setDuration(500);
        scaleY.setDuration(500);
        AnimatorSet scaleDown = new AnimatorSet();
        scaleDown.play(scaleX).with(scaleY);

        scaleDown.start();
    }
}
