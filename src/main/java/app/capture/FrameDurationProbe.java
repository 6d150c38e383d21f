/*
 * Measures, on the main thread, the time between Choreographer frames seen by successive probes.
 * run registers a one-shot frame callback that stores the gap since the recorder's lastSampleTime
 * into frameDurationOut. It then counts down the latch captureScreen waits on; the very first
 * sample reports 0.
 */
package app.capture;

import android.view.Choreographer;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

// To be executed on the UI thread, to measure frame duration
public final class FrameDurationProbe implements Runnable
{
	// ctor
	public FrameDurationProbe(AbstractRecorder aRecorder, AtomicInteger aFrameDuration, CountDownLatch aCountDownLatch)
	{
		recorder = aRecorder;
		frameDurationOut = aFrameDuration;
		cdl = aCountDownLatch;
	}
	
	// overrides
	
	@Override
	public final void run()
	{
		final CountDownLatch cdlLocal = cdl;
		
		// Choreographer.getInstance needs a Looper thread, so the probe must be posted to one such
		// as the main looper.
		Choreographer.getInstance().postFrameCallback(new Choreographer.FrameCallback()
		{
			@Override
			public final void doFrame(long frameTimeNanos)
			{
				long newTime = TimeUnit.MILLISECONDS.convert(frameTimeNanos, TimeUnit.NANOSECONDS);
				
				if (recorder.lastSampleTime.get() == 0)
				{
					recorder.lastSampleTime.set(newTime);
					frameDurationOut.set(0);
				}
				else
				{
					// The gap reaches back to the previous probe's frame, not one display frame:
					// samples at 1000 and 1400 ms give 400.
					long diff = newTime - recorder.lastSampleTime.get();
					
					recorder.lastSampleTime.set(newTime);
					frameDurationOut.set((int)diff);
				}
				
				cdlLocal.countDown();
			}
		});
	}
	
	public final AbstractRecorder recorder;
	public final AtomicInteger frameDurationOut;
	public final CountDownLatch cdl;
}
