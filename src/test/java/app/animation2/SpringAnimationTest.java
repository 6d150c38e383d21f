package app.animation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Spring animations: driven by frames until the view rests at the spring's final position. */
@RunWith(RobolectricTestRunner.class)
public class SpringAnimationTest {

    private void runFrames(SpringAnimation animation) {
        for (int i = 0; animation.running && i < 600; i++) {
            ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        }
    }

    @Test
    public void startedSpringSettlesAtItsFinalPositionAndEnds() {
        View view = new View(RuntimeEnvironment.getApplication());
        SpringAnimation animation = new SpringAnimation(view, 300f);
        final int[] ends = {0};
        final int[] updates = {0};
        animation.endListeners.add(() -> ends[0]++);
        animation.updateListeners.add(() -> updates[0]++);

        animation.start();
        runFrames(animation);

        assertFalse(animation.running);
        assertEquals(300f, view.getTranslationY(), 0f);
        assertEquals(0f, animation.velocity, 0f);
        assertEquals(1, ends[0]);
        // The spring overshoots and swings back over many frames before it rests.
        assertTrue(updates[0] > 10);
        assertTrue(AnimationHandler.getInstance().animations.isEmpty());
    }

    @Test
    public void underdampedSpringOvershootsBeforeSettling() {
        SpringForce spring = new SpringForce(100f);
        float max = 0f;
        float position = 0f;
        float velocity = 0f;
        for (int i = 0; i < 60; i++) {
            DynamicAnimation.MotionState state = spring.computeState(position, velocity, 16);
            position = state.position;
            velocity = state.velocity;
            max = Math.max(max, position);
        }
        assertTrue(max > 100f);
        assertEquals(100f, position, 1f);
    }

    @Test
    public void newFinalPositionWhileRunningAndSkipToEnd() {
        View view = new View(RuntimeEnvironment.getApplication());
        SpringAnimation animation = new SpringAnimation(view, 100f);
        animation.start();
        ShadowLooper.idleMainLooper(32, TimeUnit.MILLISECONDS);
        animation.animateToFinalPosition(-50f);
        ShadowLooper.idleMainLooper(16, TimeUnit.MILLISECONDS);
        assertEquals(-50f, animation.spring.finalPosition, 0.0);

        animation.skipToEnd();
        runFrames(animation);
        assertEquals(-50f, view.getTranslationY(), 0f);
    }

    @Test(expected = IllegalStateException.class)
    public void springWithoutFinalPositionRefusesToMove() {
        new SpringForce().computeState(0, 0, 16);
    }
}
