package L;

import androidx.core.os.TraceCompat;

/**
 * Stand-in for the trace helper emoji2's font-request loader calls (app.pager.TaskRunnable task 2):
 * a_2.a(name) opens a trace section and a_2.b() closes the last one, through androidx.core's
 * TraceCompat.
 */
public final class n_2 {
    private n_2() {
    }

    public static final class a_2 {
        private a_2() {
        }

        public static void a(String sectionName) {
            TraceCompat.beginSection(sectionName);
        }

        public static void b() {
            TraceCompat.endSection();
        }
    }
}
