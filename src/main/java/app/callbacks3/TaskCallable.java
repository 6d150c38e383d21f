package app.callbacks3;

import E8.j_2;

import Q8.p_2;

import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.threeten.bp.DateTimeException;

/**
 * kind 0 builds the delayed TRUE source for a SelectCancelReasonActivity. Any other kind runs the
 * default branch, and arg must then be an l7.d_2.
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
                p_2 source = new p_2<>(Boolean.TRUE);
                sa.f_2 now = sa.f_2.J();
                // Stays 0 when the timer-end check fails, so TRUE is emitted without waiting.
                long delaySeconds = 0L;
                // whole seconds left from now until the timer end
                if (activity.timerEndTime.H(now)) {
                    sa.f_2 end = activity.timerEndTime;
                    wa.b_2 secondsUnit = wa.b_2.SECONDS;
                    long seconds = now.q(end, secondsUnit);
                    wa.a_2 nanoField = wa.a_2.NANO_OF_SECOND;
                    long nanos = 0L;
                    // If either nano field cannot be read, the labeled break leaves nanos at 0 and
                    // only whole seconds count.
                    nanoDiff: {
                        if (now.o(nanoField) && end.o(nanoField)) {
                            long startNanos;
                            long endNanos;
                            try {
                                startNanos = now.d(nanoField);
                                endNanos = end.d(nanoField);
                            } catch (DateTimeException | ArithmeticException e) {
                                break nanoDiff;
                            }
                            nanos = endNanos - startNanos;
                            // Shifts nanos by one second so that it takes the sign of seconds. For
                            // example, end 100000000 minus start 300000000 gives -200000000, which
                            // becomes 800000000.
                            if (seconds > 0L && nanos < 0L) {
                                nanos += 1000000000L;
                            } else if (seconds < 0L && nanos > 0L) {
                                nanos -= 1000000000L;
                            } else if (seconds == 0L && nanos != 0L) {
                                try {
                                    seconds = now.q(end.i(startNanos, nanoField), secondsUnit);
                                } catch (DateTimeException | ArithmeticException e) {}
                            }
                        }
                    }
                    long totalSeconds = B3.d_2.s(seconds, B3.d_2.h(nanos, 1000000000L));
                    delaySeconds = sa.c_2.e(B3.d_2.j(1000000000, nanos), totalSeconds).a;
                }
                // emits TRUE once the delay has passed
                TimeUnit unit = TimeUnit.SECONDS;
                j_2 scheduler = a9.a_2.a;
                B3.d_2.p(unit, "unit is null");
                B3.d_2.p(scheduler, "scheduler is null");
                return new Q8.f_2<>(source, delaySeconds, unit, scheduler);
            }
            default: {
                l7.d_2 controller = (l7.d_2) arg;
                // Runs under arg's monitor, so it cannot interleave with other code that
                // synchronizes on the same object.
                synchronized (controller) {
                    controller.a.get().h(System.currentTimeMillis(), controller.c.get().a());
                    return null;
                }
            }
        }
    }
}
