/*
 * Callable whose kind picks the work done in call. Kind 0 builds an Observable that emits TRUE
 * once, after the whole number of seconds left until the activity's timerEndTime, on the
 * computation scheduler. Any other kind throws.
 */
package app.callbacks3;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.schedulers.Schedulers;

import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.Duration;
import org.threeten.bp.Instant;
import org.threeten.bp.jdk8.Jdk8Methods;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;

/**
 * arg must be of the class kind 0 casts it to, or call fails with ClassCastException.
 */
public final class TaskCallable implements Callable {
    public final Object arg;
    public final int kind;

    public TaskCallable(int kind, Object arg) {
        this.kind = kind;
        this.arg = arg;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 0: {
                SelectCancelReasonActivity activity = (SelectCancelReasonActivity) arg;
                Observable<Boolean> source = Observable.just(Boolean.TRUE);
                Instant now = Instant.now();
                // Stays 0 when the end time is now or already past, so TRUE is emitted with no
                // delay.
                long delaySeconds = 0L;
                // whole seconds left from now until the timer end
                if (activity.timerEndTime.isAfter(now)) {
                    Instant end = activity.timerEndTime;
                    ChronoUnit secondsUnit = ChronoUnit.SECONDS;
                    long seconds = now.until(end, secondsUnit);
                    ChronoField nanoField = ChronoField.NANO_OF_SECOND;
                    long nanos = 0L;
                    nanoDiff: {
                        if (now.isSupported(nanoField) && end.isSupported(nanoField)) {
                            long startNanos;
                            long endNanos;
                            try {
                                startNanos = now.getLong(nanoField);
                                endNanos = end.getLong(nanoField);
                            } catch (DateTimeException | ArithmeticException e) {
                                // If either nano field cannot be read, nanos stays 0 and the
                                // whole-second count from until is used as it is.
                                break nanoDiff;
                            }
                            nanos = endNanos - startNanos;
                            // A negative nanosecond part with positive seconds takes one second's
                            // worth of nanos. For example, now at 10.7 s and end at 13.2 s give
                            // seconds 2 and nanos -500000000, which is raised to 500000000.
                            if (seconds > 0L && nanos < 0L) {
                                nanos += 1000000000L;
                            } else if (seconds < 0L && nanos > 0L) {
                                nanos -= 1000000000L;
                            } else if (seconds == 0L && nanos != 0L) {
                                try {
                                    // When the two instants are under a second apart, the seconds
                                    // are recounted against end moved to now's nanosecond; if that
                                    // adjustment fails, the old count is kept.
                                    seconds = now.until(end.with(nanoField, startNanos), secondsUnit);
                                } catch (DateTimeException | ArithmeticException e) {}
                            }
                        }
                    }
                    // floorDiv and floorMod split the nanos into whole seconds and a remainder in
                    // 0 to 999999999. In the example this gives 2 + 0 = 2, so the delay is 2 s and
                    // the half second is dropped by getSeconds.
                    long totalSeconds = Jdk8Methods.safeAdd(seconds, Jdk8Methods.floorDiv(nanos, 1000000000L));
                    delaySeconds = Duration.ofSeconds(totalSeconds, Jdk8Methods.floorMod(nanos, 1000000000)).getSeconds();
                }
                // emits TRUE once the delay has passed
                TimeUnit unit = TimeUnit.SECONDS;
                Scheduler scheduler = Schedulers.computation();
                java.util.Objects.requireNonNull(unit, "unit is null");
                java.util.Objects.requireNonNull(scheduler, "scheduler is null");
                // delaySeconds is fixed when call runs, so a later change to timerEndTime does not
                // affect this Observable.
                return source.delay(delaySeconds, unit, scheduler);
            }
            default: {
                // Firebase's heartbeat controller storing today's heartbeat with its user agent:
                // the library keeps that storage internal and runs this step itself.
                throw new UnsupportedOperationException("Firebase heartbeat storage is library-internal");
            }
        }
    }
}
