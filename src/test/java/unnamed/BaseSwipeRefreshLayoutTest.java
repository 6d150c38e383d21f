package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Pull to refresh: a pull past the trigger starts a refresh, a short one springs back; the Lottie layout animates with it. */
@RunWith(RobolectricTestRunner.class)
public class BaseSwipeRefreshLayoutTest {

    private static void drag(BaseSwipeRefreshLayout layout, float distance) {
        long now = SystemClock.uptimeMillis();
        layout.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100f, 10f, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, 100f, 10f + distance, 0));
        layout.onTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, 100f, 10f + distance, 0));
    }

    @Test
    public void longPullStartsRefreshAndShortPullReturnsToRest() {
        BaseSwipeRefreshLayout layout = new BaseSwipeRefreshLayout(RuntimeEnvironment.getApplication(), null, 0);
        layout.addView(new View(layout.getContext()));
        List<Float> progress = new ArrayList<>();
        int[] refreshes = {0};
        int[] starts = {0};
        layout.getRefreshListeners().add(value -> { progress.add(value); return Unit.INSTANCE; });
        layout.getOffsetListeners().add(() -> { starts[0]++; return Unit.INSTANCE; });
        layout.setOnRefreshListener(() -> { refreshes[0]++; return Unit.INSTANCE; });

        drag(layout, layout.getTriggerDistance());
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(layout.isRefreshing());
        assertEquals(0f, layout.getCurrentOffset(), 0f);
        assertEquals(0.5f, progress.get(0), 0.001f);
        assertEquals(0, refreshes[0]);

        drag(layout, layout.getTriggerDistance() * 2.5f);
        assertTrue(layout.isRefreshing());
        assertEquals(1, refreshes[0]);
        assertEquals(1, starts[0]);

        layout.setRefreshing(false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(0f, layout.getCurrentOffset(), 0f);
        assertEquals(0f, progress.get(progress.size() - 1), 0f);
    }

    @Test
    public void lottieLayoutFollowsThePullWithItsAnimationAndPlaysWhileRefreshing() {
        android.view.View root = android.view.LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(com.privatix.taxiritm.R.layout.fragment_favorites_main, null);
        com.fennetia.lottieswiperefreshlayout.LottieSwipeRefreshLayout layout = root.findViewById(com.privatix.taxiritm.R.id.swipe_refresh);
        com.airbnb.lottie.LottieAnimationView indicator = layout.getLottieAnimationView();
        for (long end = System.currentTimeMillis() + 5000; indicator.getComposition() == null && System.currentTimeMillis() < end; ) {
            ShadowLooper.idleMainLooper();
        }
        assertTrue(indicator.getComposition() != null);
        // Robolectric's windows never become visible; the indicator is shown as on a visible screen.
        indicator.getDrawable().setVisible(true, false);

        drag(layout, layout.getTriggerDistance());
        assertEquals(0.5f, indicator.getProgress(), 0.01f);
        assertFalse(indicator.isAnimating());

        drag(layout, layout.getTriggerDistance() * 2.5f);
        assertTrue(indicator.isAnimating());
        layout.setRefreshing(false);
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(indicator.isAnimating());
    }
}
