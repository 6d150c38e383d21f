package crash;

/**
 * Stand-in for the crash reporter's native component, which the library keeps internal: a marker
 * for the value CrashReporterHolder holds.
 */
public interface CrashReporter {
}
