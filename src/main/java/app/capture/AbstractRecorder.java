/*
 * Takes at most one screenshot of the current activity per captureScreen call and appends it to a
 * per-session stream file. Subclasses supply the start, stop, pause and resume hooks, capture
 * scheduling and the screen-state lookup. A call first collects the activity's windows into the
 * reused windows list. It then skips the screenshot if a gesture entry calls for it, if getStateAt
 * has no state for now, if the storage directory has reached its configured size, if a probed
 * frame was too slow, or while a fragment animation is still running. Otherwise it renders a
 * bitmap, compresses it and hashes it, writing a record and pushing an image event only when the
 * hash differs from lastHash.
 */
package app.capture;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Formatter;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

import app.callbacks2.TransportContextLoader;
import app.frames.FrameHash;
import app.ui.CoreUtils;
import pro.userx.ConfigFlags;
import pro.userx.ScreenState;
import pro.userx.server.model.request.ScreenOrientation;
import pro.userx.server.model.response.VideoQuality;
import pro.userx.streaming.events.ImageStreamEvent;

public abstract class AbstractRecorder
{
	/**
	 * Reused scratch list: captureScreen clears it, and ScreenObserver.detectScreen fills it with
	 * RootWindowInfo entries on every call.
	 */
	public final ArrayList windows = new ArrayList();
	/**
	 * Frame time in milliseconds of the previous FrameDurationProbe sample; 0 means no sample yet,
	 * so the next probe reports a duration of 0.
	 */
	public final AtomicLong lastSampleTime = new AtomicLong(0);
	/**
	 * elapsedRealtime of the last call that passed all skip checks, set before the bitmap is
	 * taken.
	 */
	public final AtomicLong lastCaptureTime = new AtomicLong(0);
	public final AtomicLong lastEventTime = new AtomicLong(0);
	/**
	 * -1 means no capture is pending; captureScreen resets it to -1 whenever it goes on to take a
	 * screenshot.
	 */
	public final AtomicLong pendingCaptureTime = new AtomicLong(-1);
	/**
	 * Hex SHA-1 of the last frame written to screens.bin; a new frame with the same hash is not
	 * written.
	 */
	public String lastHash = null;
	
	/**
	 * Cached byte size of the storage directory, or -1 when measuring failed; it is remeasured
	 * once 10 seconds have passed, or on any call while it is 0.
	 */
	public long storageBytes = 0;
	public long storageCheckTime = 0;
	/**
	 * Updated only when watchSurfaces is true: set if any detected root view contains a
	 * SurfaceView.
	 */
	public final AtomicBoolean surfaceVisible = new AtomicBoolean(false);
	public final boolean watchSurfaces;
	
	// ctor
	public AbstractRecorder(boolean aWatchSurfaces)
	{
		watchSurfaces = aWatchSurfaces;
	}
	
	// abstract
	
	public abstract void onRecordStart();
	
	public abstract void onRecordStop();
	
	public abstract void onResumeRecording();
	
	public abstract void onPauseRecording();
	
	// public
	
	public static long getFps()
	{
		// Order is the server config value, then the saved FPS preference (default 3), then 3; the
		// result is capped at 2 below API 26. Example: config 0 and preference 5 on API 25 gives
		// 2.
		long fps = SessionRecorder.instance.config.fps;
		
		if (fps <= 0)
		{
			fps = UserXPrefs.instance.preferences.getInt("FPS", 3);
			
			if (fps <= 0)
			{
				// fallback to default
				fps = 3;
			}
		}
		
		// limit fps to 2 below API level 26
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && fps > 2)
		{
			fps = 2;
		}
		
		return fps;
	}
	
	public final void captureScreen(final Activity activity, boolean isExceptional) throws InterruptedException
	{
		final ArrayList winsArg = windows;
		long sysTime = 0;
		Bitmap screenshot = null;
		boolean skipCapture = false;
		// Cleared before detection so windows from a previous call never carry over into this one.
		winsArg.clear();
		
		try
		{
			ScreenObserver.detectScreen(activity, winsArg);
		}
		catch (Exception ex)
		{
			// Detection failure is only logged; the capture goes on with whatever windows were
			// added.
			DebugLog.logErrorThrowable("AbstractRecorder", "Unable to observe screens!", ex);
		}
		
		if (watchSurfaces)
		{
			surfaceVisible.set(false);
			
			for (Iterator iterator = winsArg.iterator(); iterator.hasNext();)
			{
				if (ViewUtils.findViewOfClass(((RootWindowInfo)iterator.next()).rootView, SurfaceView.class) != null)
				{
					surfaceVisible.set(true);
					break;
				}
			}
		}
		
		GestureWindowCallback callback = GestureWindowCallback.instance;
		
		if (callback != null && callback.strokes != null)
		{
			Iterator iterator = callback.strokes.iterator();
			ScreenInfo2 win;
			boolean slideRecognized = false;
			
			while (iterator.hasNext())
			{
				win = (ScreenInfo2)iterator.next();
				
				// Only the first non-excluded entry whose child count is not one decides. With
				// legacyCapture set it skips only if a WebView is attached and scroll capture is
				// disallowed.
				if (!win.excluded && win.children != null && win.children.size() != 1)
				{
					slideRecognized = !SessionRecorder.instance.config.legacyCapture;
					
					if (!WebViewUtils.scrollCaptureAllowed.get() && WebViewUtils.getWebView(activity) != null)
					{
						// skip while a web view is attached and scroll capture is not allowed
						slideRecognized = true;
					}
					
					break;
				}
			}
			
			skipCapture = slideRecognized;
		}
		
		// capture only when no gesture is in progress and a screen state exists
		
		if (!skipCapture && getStateAt(sysTime = SystemClock.elapsedRealtime()) != null)
		{
			// Reached only when no skip was decided and getStateAt returned a state for sysTime,
			// which is later stored as lastCaptureTime.
			boolean isStorageDirDepleted;
			long currentMillis = System.currentTimeMillis();
			
			// Directory size is reused for 10 seconds. A failed measure stores -1, which is below
			// any non-negative limit, so capture proceeds; because -1 is not 0, it is not retried
			// before the 10 seconds pass.
			if (storageBytes == 0 || currentMillis - storageCheckTime > 10000)
			{
				// update space
				long left;
				
				try
				{
					String storageDir = ConfigFlags.getStorageDir();
					left = FileUtils.directorySize(new File(storageDir));
				}
				catch (Exception e)
				{
					left = -1;
				}
				
				storageBytes = left;
				storageCheckTime = currentMillis;
			}
			
			isStorageDirDepleted = storageBytes >= SessionRecorder.instance.config.maxStorageBytes;
			
			// do not record anything, if we have no space left
			if (isStorageDirDepleted)
			{
				DebugLog.logDebugInfo("AbstractRecorder", "Not enough free space to record session!");
				
				// The NOT_ENOUGH_SPACE event is pushed once, guarded by BatteryEvents.reported,
				// and only while an activity can be found.
				if (!BatteryEvents.reported.get() && ActivityResolver.findActivity() != null)
				{
					BatteryEvents.reported.set(true);
					StreamingService.pushSystemEvent("SKIP_SCREEN_CAPTURE", "clause", "NOT_ENOUGH_SPACE");
				}
			}
			else
			{
				Object cb = null;
				int animationDuration = 0;
				CountDownLatch cdl = new CountDownLatch(1);
				// Starts at Integer.MAX_VALUE, so an exceptional capture whose probe never reports
				// cannot pass the speed check.
				AtomicInteger frameDuration = new AtomicInteger(Integer.MAX_VALUE);
				
				// measure the frame duration on the main thread
				if (isExceptional)
				{
					// The probe counts the latch down from the next Choreographer frame on the
					// main thread. Non-exceptional captures skip the probe and treat the frame
					// duration as 0.
					FrameDurationProbe probe = new FrameDurationProbe(this, frameDuration, cdl);
					Looper looper = Looper.getMainLooper();
					new Handler(looper).post(probe);
				}
				else
				{
					frameDuration.set(0);
				}
				
				// Blocks this thread for up to 3 seconds; a timeout leaves success false, which
				// skips an exceptional capture.
				boolean success = (isExceptional && cdl.await(3000L, TimeUnit.MILLISECONDS));
				
				// The limit is 1.5 frame intervals at getFps(): at 2 fps a duration up to 750 ms
				// passes, and at 3 fps up to 500 ms.
				if (!isExceptional || (success && frameDuration.get() <= 1.5 * (1000. / getFps())))
				{
					Object fragmentData = CoreUtils.fragmentData;
					
					if (fragmentData != null)
					{
						// getFragments is called by reflection; a non-list or empty result leaves
						// cb null and the label unchanged.
						Object scopeList = ReflectionUtil.invokeMethod(fragmentData, "getFragments");
						
						if (scopeList instanceof List)
						{
							List scopeList2 = (List)scopeList;
							if (!scopeList2.isEmpty())
							{
								Object scopeLast = TransportContextLoader.fromEnd(1, scopeList2);
								String fragmentState = scopeLast.toString();
								
								// update global label
								if (CoreUtils.fragmentsHolder == null || !CoreUtils.fragmentsHolder.label.equals
								(fragmentState))
								{
									// A new label starts whenever the last fragment's string form
									// changes; endMillis -1 marks its animation duration as not
									// yet resolved.
									long labelTime = System.currentTimeMillis();
									TimestampedLabel label = new TimestampedLabel();
									label.endMillis = -1;
									label.label = fragmentState;
									label.startMillis = labelTime;
									CoreUtils.fragmentsHolder = label;
								}
								
								cb = scopeLast;
							}
						}
					}
					
					// update animation duration timeout
					if (CoreUtils.fragmentsHolder != null)
					{
						final long now = System.currentTimeMillis();
						final long fragDuration = now - CoreUtils.fragmentsHolder.startMillis;
						
						// endMillis holds the label's resolved animation duration in milliseconds,
						// so the lookup below runs once per label.
						long animDuration = CoreUtils.fragmentsHolder.endMillis;
						
						if (animDuration == -1)
						{
							// First tries the running animation of the fragment's view; any
							// reflection failure leaves -1.
							try
							{
								// reflect view
								View viewCast = (View)ReflectionUtil.getFieldValue(cb, "mView");
								
								if (viewCast != null && viewCast.getAnimation() != null)
								{
									animDuration = viewCast.getAnimation().getDuration();
								}
								else
								{
									animDuration = -1;
								}
							}
							catch (Exception e)
							{
								animDuration = -1;
							}
							
							if (animDuration == -1)
							{
								// Fallback: the next-animation resource id stored in the
								// fragment's animation info is loaded to read its duration.
								try
								{
									if (cb != null)
									{
										Object animInfoObj = ReflectionUtil.getFieldValue(cb, "mAnimationInfo");
										
										if (animInfoObj != null)
										{
											Object nextAnim = ReflectionUtil.getFieldValue(animInfoObj, "mNextAnim");
											
											if (nextAnim != null)
											{
												animDuration = AnimationUtils.loadAnimation(activity,
												(Integer)nextAnim).getDuration();
												// plus some animation overhead
												animDuration += 100;
											}
										}
									}
								}
								catch (Exception e)
								{}
							}
							else
							{
								// Both found durations get the same 100 ms margin. Example: a 300
								// ms animation is stored as 400, so a call 250 ms after the label
								// change is skipped and one 450 ms after it proceeds.
								animDuration += 100;
							}
							
							// fallback to default duration on failure
							if (animDuration == -1)
							{
								// When no duration could be found, CoreUtils.timeoutMs is used.
								animDuration = CoreUtils.timeoutMs;
							}
							
							CoreUtils.fragmentsHolder.endMillis = animDuration;
						}
						
						if (fragDuration < animDuration)
						{
							// Any non-zero value skips the screenshot for this call.
							animationDuration = 1;
						}
					}
					
					if (animationDuration == 0)
					{
						// Both times are updated even if the policy, the memory check or the
						// screenshot below produces no bitmap.
						pendingCaptureTime.set(-1);
						lastCaptureTime.set(sysTime);
						
						final boolean webViewCustomRender = SessionRecorder.instance.config.captureWebView;
						final boolean surfaceRender = SessionRecorder.instance.config.captureSurfaces;
						final VideoQuality videoQuality = SessionRecorder.instance.config.videoQuality;
						final boolean trackInputs = SessionRecorder.instance.config.captureKeyboard;
						
						if (RecordingPolicy.isVideoSaveAllowed())
						{
							Runtime runtime = Runtime.getRuntime();
							// Used heap and max heap in megabytes. The screenshot needs more than
							// 10 MB of headroom: a max of 200 passes with 185 used but not with
							// 192.
							long millis = (runtime.totalMemory() - runtime.freeMemory()) / 0x100000L;
							long maxMemoryMb = runtime.maxMemory() / 0x100000L;
							
							if ((double)(maxMemoryMb - millis) > 10.0)
							{
								try
								{
									// Throwable is caught, so any rendering error,
									// OutOfMemoryError included, only drops this frame.
									screenshot = ScreenshotUtils.takeScreenshot(winsArg, activity,
									webViewCustomRender, surfaceRender, videoQuality, trackInputs);
								}
								catch (Throwable th)
								{
									DebugLog.logDebugError("ScreenshotUtils", "Unable to take screenshot" + " to " +
									"bitmap of activity " + th.getMessage());
								}
							}
						}
						
					}
				}
				else
				{
					DebugLog.logDebugInfo("AbstractRecorder", "Skip screen capture! Slow rendering, frame dur: " +
					frameDuration.get());
				}
			}
			
			// write if bitmap is available
			if (screenshot != null)
			{
				String lastScreenHash = lastHash;
				
				// start a new chunk if not available
				if (StreamingService.sessionName == null)
				{
					// A new session name is the current wall-clock millis, and starting one resets
					// the stream event counter.
					StreamingService.sessionName = String.valueOf(System.currentTimeMillis());
					StreamingService.eventCount.set(0);
				}
				
				// Frames go under <storage>/streams/<session>; a directory that cannot be made
				// shows up as an exception when screens.bin is opened, logged below.
				String screensDir = ConfigFlags.getStorageDir() + "/streams/" + StreamingService.sessionName;
				File filesDir = new File(screensDir);
				
				if (!filesDir.exists())
				{
					filesDir.mkdirs();
				}
				
				FrameHash fh = null;
				
				try
				{
					ByteArrayOutputStream imageStream = new ByteArrayOutputStream();
					// WEBP at quality 30; the hash is taken over these compressed bytes, so a
					// repeat is detected only when the compressed bytes match exactly.
					screenshot.compress(Bitmap.CompressFormat.WEBP, 30, imageStream);
					byte[] imageBytes = imageStream.toByteArray();
					// SHA-1 of the compressed image
					byte[] shamBytes = MessageDigest.getInstance("SHA-1").digest(imageBytes);
					Formatter sha1Formatter = new Formatter();
					
					for (byte b : shamBytes)
					{
						// Each byte becomes two lowercase hex digits, giving 40 characters for the
						// 20-byte digest.
						sha1Formatter.format("%02x", b);
					}
					
					String sha1 = sha1Formatter.toString();
					// dont write duplicate events
					if (!sha1.equals(lastScreenHash))
					{
						File screenBin = new File(screensDir, "screens.bin");
						// The record timestamp is the write time, not sysTime.
						long screenTimestamp = SystemClock.elapsedRealtime();
						
						// Opened in append mode; each record is an 8-byte big-endian timestamp, a
						// 4-byte big-endian length, then the image bytes.
						FileOutputStream stream = new FileOutputStream(screenBin, true);
						
						try
						{
							//Write elapsed time in long
							byte[] bTime = new byte[8];
							for (int i = 7; i >= 0; --i)
							{
								bTime[7 - i] = (byte)(screenTimestamp >> (i * 8));
							}
							
							stream.write(bTime);
							
							//Write length of the screenshot in int
							int bytesLen = imageBytes.length;
							byte[] bLen = new byte[4];
							// Most significant byte first: a length of 1000 (0x3E8) is written as
							// 00 00 03 E8.
							for (int i = 3; i >= 0; --i)
							{
								bLen[3 - i] = (byte)(bytesLen >> (i * 8));
							}
							
							stream.write(bLen);
							
							//Write screenshot data
							imageStream.writeTo(stream);
							stream.flush();
						}
						finally
						{
							stream.close();
						}
						
						fh = new FrameHash(screenTimestamp, sha1);
						
						// Each written record is followed by an image event carrying the same
						// timestamp and the current orientation.
						ScreenOrientation screenOrientation = AppInfo.getScreenOrientation(SessionRecorder.getApplication());
						//write screen orientation
						
						StreamingService.pushEvent(new ImageStreamEvent(screenTimestamp, screenOrientation));
					}
					
					imageStream.flush();
					imageStream.close();
				}
				catch (Exception ex)
				{
					DebugLog.logErrorThrowable("FileUtils", ex.getMessage(), ex);
				}
				
				// Only a written frame replaces lastHash; duplicates and failures keep the
				// previous value.
				lastHash = fh == null ? lastHash : fh.hash;
				// clear screenshot
				screenshot.eraseColor(0);
			}
		}
	}
	
	// abstract interface
	
	public abstract void scheduleCapture(long sysTime);
	
	/**
	 * Returns the screen state for an elapsedRealtime time; null makes captureScreen do nothing.
	 */
	public abstract ScreenState getStateAt(long sysTime);
	
	/**
	 * Ends video recording for good, as when the server no longer allows saving video.
	 */
	public void release()
	{
		// Delegates entirely to onPauseRecording, so the subclass's pause hook decides what
		// releasing does.
		onPauseRecording();
	}
}
