package crash;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the crash reporter's deferred proxy of its native component (kept internal by the
 * library): holds the component once it becomes available.
 */
public final class CrashReporterHolder {
    public final AtomicReference<CrashReporter> reference = new AtomicReference<>();
}
