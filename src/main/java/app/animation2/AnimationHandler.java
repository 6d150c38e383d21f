package app.animation2;

import android.os.SystemClock;
import android.view.Choreographer;

import androidx.collection.SimpleArrayMap;

import java.util.ArrayList;

/**
 * Per-thread handler that runs the registered {@link AnimationFrameCallback}s on every frame
 * pulse of the {@link Choreographer} and keeps posting frame callbacks while any of them is
 * registered.
 */
public final class AnimationHandler {

	public interface AnimationFrameCallback {
		/**
		 * Run animation based on the frame time.
		 *
		 * @param frameTime the frame time in milliseconds
		 * @return {@code true} if the animation has finished or {@code false} otherwise.
		 */
		boolean doAnimationFrame(long frameTime);
	}

	// The single AnimationHandler instance per thread
	public static final ThreadLocal<AnimationHandler> CURRENT = new ThreadLocal<>();

	/**
	 * Created on the first frame that still has callbacks, then reused for every later post.
	 */
	public ChoreographerProvider provider;

	// Start times of callbacks. A callback with an entry is skipped until its start time has
	// passed; the entry is then removed.
	public final SimpleArrayMap<AnimationFrameCallback, Long> startTimes = new SimpleArrayMap<>();

	/**
	 * Entries can be null between an end and the next cleanUpList, so every loop over this list
	 * has to skip nulls.
	 */
	public final ArrayList<AnimationFrameCallback> animations = new ArrayList<>();
	public final FrameClock clock = new FrameClock();

	// Set when an entry of animations was nulled out and has to be purged after the frame.
	public boolean hasPendingRemoval = false;

	public abstract static class FrameProvider {

		public final FrameClock clock;

		public FrameProvider(FrameClock clock) {
			this.clock = clock;
		}

	}

	public static final class ChoreographerProvider extends FrameProvider {

		public final Choreographer choreographer = Choreographer.getInstance();
		public final Choreographer.FrameCallback frameCallback = new Choreographer.FrameCallback() {

			@Override
			public final void doFrame(long frameTimeNanos) {
				// frameTimeNanos is ignored; dispatch takes the frame time from
				// SystemClock.uptimeMillis, so start times must be on the uptime clock too.
				clock.dispatch();
			}

		};

		public ChoreographerProvider(FrameClock clock) {
			super(clock);
		}

	}

	public final class FrameClock {

		public void dispatch() {
			long frameTime = SystemClock.uptimeMillis();
			AnimationHandler.this.doAnimationFrame(frameTime);
		}

	}

	/**
	 * Returns the {@link AnimationHandler} of the current thread, creating it on first use.
	 *
	 * @return the AnimationHandler instance of the current thread
	 */
	static AnimationHandler getInstance() {
		// One handler per thread, because the instance lives in a ThreadLocal.
		if (CURRENT.get() == null) {
			CURRENT.set(new AnimationHandler());
		}
		return CURRENT.get();
	}

	/**
	 * Registers a callback to run from the next frame on; the first callback posts that frame.
	 */
	void addAnimationFrameCallback(AnimationFrameCallback callback) {
		if (animations.size() == 0) {
			if (provider == null) {
				provider = new ChoreographerProvider(clock);
			}
			provider.choreographer.postFrameCallback(provider.frameCallback);
		}
		if (!animations.contains(callback)) {
			animations.add(callback);
		}
	}

	/**
	 * Runs every registered callback whose start time has passed, purges removed callbacks and
	 * posts the next frame callback while callbacks remain.
	 *
	 * @param frameTime the time when the current frame starts
	 */
	private void doAnimationFrame(long frameTime) {
		long currentTime = SystemClock.uptimeMillis();

		// The size is read again on every pass, so callbacks added during the loop run in this
		// same frame. Ended callbacks are nulled out, not removed, so the indices stay valid.
		for (int i = 0; i < animations.size(); i++) {
			final AnimationFrameCallback callback = animations.get(i);
			if (callback == null) {
				continue;
			}

			Long startTime = startTimes.getOrDefault(callback, null);

			if (startTime != null) {
				// Strictly earlier: a start time equal to the current time waits one more frame.
				if (startTime < currentTime) {
					startTimes.remove(callback);
					callback.doAnimationFrame(frameTime);
				}
			} else {
				callback.doAnimationFrame(frameTime);
			}
		}

		// Purging happens only after the loop, never inside it.
		cleanUpList();

		if (animations.size() > 0) {
			if (provider == null) {
				provider = new ChoreographerProvider(clock);
			}
			// A Choreographer frame callback fires once, so it is posted again on every frame
			// while callbacks remain. When none remain, no further frame is requested.
			provider.choreographer.postFrameCallback(provider.frameCallback);
		}

	}

	/**
	 * Remove the null holders in the animation callback list.
	 */
	private void cleanUpList() {
		if (hasPendingRemoval) {
			// Walks backwards so that each removal shifts only indices that were already visited.
			for (int i = animations.size() - 1; i >= 0; i--) {
				if (animations.get(i) == null) {
					animations.remove(i);
				}
			}

			hasPendingRemoval = false;
		}
	}

}
