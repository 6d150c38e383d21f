/*
 * animatorSet doubles as the running flag, and startAnimation does nothing while it is set. Its
 * end listener clears it and, if the view is still shown and attached, posts
 * DeferredActionRunnable to start the next cycle. Each circle's update listeners get this view and
 * that circle's index, and onDraw paints every circle from the radii and alphas entries at its
 * index. setVisibility starts a cycle on VISIBLE and cancels it on GONE.
 */
package com.renvorix.taxiritm.uikit.views;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;

import com.renvorix.taxiritm.uikit.R;

import app.ui2.SearchViewIntAnimatorListener;
import app.ui2.SearchViewFloatAnimatorListener;
import app.ui2.DeferredActionRunnable;

import java.util.ArrayList;

/**
 * Draws five filled circles that grow from zero to circleSize while fading out, starting one
 * second apart. The cycle is posted again 300 ms after the whole set ends.
 * It stops while the view is gone or detached, and starts again when the view is shown or attached.
 */
public class SearchView extends View {

    public static final int DEFAULT_VALUE = 0;
    public final int paintColor = getResources().getColor(R.color.blue_status_bar_color);
    /**
     * One entry per circle. radii, alphas and circlePaints must stay the same length, because
     * onDraw indexes all three up to the radii length.
     */
    public final float[] radii = new float[]{DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE};
    public final int[] alphas = new int[]{DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE, DEFAULT_VALUE};
    public final Paint[] circlePaints = new Paint[5];
    public final int circleSize = getResources().getDimensionPixelSize(R.dimen.search_view_circle_size);
    /**
     * Non-null while a cycle is built or running.
     */
    public AnimatorSet animatorSet;

    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);

        for (int index = 0; index < circlePaints.length; index++) {
            circlePaints[index] = new Paint();
            circlePaints[index].setColor(paintColor);
            circlePaints[index].setAntiAlias(true);
            circlePaints[index].setStyle(Paint.Style.FILL);
        }

        // Starts on construction; the later call in onAttachedToWindow does nothing while this set
        // is still running.
        startAnimation();
    }

    public final void startAnimation() {
        if (animatorSet != null) {
            return;
        }

        ArrayList<Animator> animations = new ArrayList<>();

        for (int index = 0; index < radii.length; index++) {
            ValueAnimator radiusAnimator = ValueAnimator.ofFloat(DEFAULT_VALUE, circleSize);
            radiusAnimator.setDuration(2000);
            radiusAnimator.setInterpolator(new AccelerateInterpolator());
            radiusAnimator.addUpdateListener(new SearchViewFloatAnimatorListener(this, index));

            ValueAnimator fadeAnimator = ValueAnimator.ofInt(255, DEFAULT_VALUE);
            fadeAnimator.setDuration(2000);
            fadeAnimator.setInterpolator(new AccelerateInterpolator());
            fadeAnimator.addUpdateListener(new SearchViewIntAnimatorListener(this, index));

            AnimatorSet set = new AnimatorSet();
            set.playTogether(radiusAnimator, fadeAnimator);
            // Circle 0 starts at once and circle 4 after 4000 ms. Each runs for 2000 ms, so a set
            // lasts 6000 ms, and with the 300 ms wait a new cycle begins about every 6.3 s.
            set.setStartDelay(index * 1000);
            animations.add(set);
        }

        animatorSet = new AnimatorSet();
        animatorSet.playTogether(animations);
        animatorSet.addListener(new StartAnimationListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Cleared first so the restart can build a fresh set; otherwise startAnimation
                // would return early.
                animatorSet = null;
                // AnimatorSet.cancel also ends the set, and setVisibility(GONE) has already
                // changed the visibility by then. So a cancel clears the set without posting a
                // restart.
                if (getVisibility() == View.GONE || getWindowToken() == null) {
                    return;
                }
                new Handler().postDelayed(new DeferredActionRunnable(0, this), 300L);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        });

        animatorSet.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getVisibility() != View.GONE) {
            startAnimation();
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        for (int index = 0; index < radii.length; index++) {
            circlePaints[index].setAlpha(alphas[index]);
            // Drawn centred in a circleSize square; halving the animated value caps the radius at
            // circleSize / 2, so the full circle fits. The centre uses integer halving, e.g. 41 /
            // 2 = 20.
            canvas.drawCircle(circleSize / 2, circleSize / 2, radii[index] / 2, circlePaints[index]);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Read before the super call so that an unchanged visibility returns early.
        int oldVisibility = getVisibility();
        super.setVisibility(visibility);

        if (oldVisibility == visibility) {
            return;
        }

        if (visibility == View.VISIBLE) {
            startAnimation();
            // Starts a set that exists but hasn't started yet; a set newly built by startAnimation
            // is already started.
            if (animatorSet != null && !animatorSet.isStarted()) {
                animatorSet.start();
            }
        } else if (visibility == View.GONE) {
            // Only GONE stops the animation, so INVISIBLE lets it keep running. Radii are zeroed
            // and redrawn so no circle is left on screen.
            if (animatorSet != null && animatorSet.isStarted()) {
                animatorSet.cancel();

                for (int index = 0; index < radii.length; index++) {
                    radii[index] = DEFAULT_VALUE;
                }

                invalidate();
            }
        }
    }

    /**
     * The animation set's end listener; DeferredActionRunnable (kind 0) restarts the animation
     * through it.
     */
    public abstract class StartAnimationListener implements Animator.AnimatorListener {
        /**
         * Outer view reference held by each listener instance.
         */
        public final SearchView searchView = SearchView.this;
    }
}
