package androidx.emoji2.text;

import android.content.Context;

import M.l_2;

/**
 * Stand-in for emoji2's font-request config (emoji2 is not a dependency here): only its metadata
 * loader b_2, whose load task app.pager.TaskRunnable (task 2) runs. Nothing here builds one.
 */
public final class m_2 {
    private m_2() {
    }

    /** Receives the loaded repository (b) or the failure (a). */
    public interface LoaderCallback {
        void b(n_2 repository);

        void a(Throwable throwable);
    }

    /**
     * The loader: a is its context, d the lock that guards h, the callback (null once the load was
     * given up); d() asks the font provider for the font, b() releases what the load held.
     */
    public abstract static class b_2 {
        public final Context a;
        public final Object d = new Object();
        public LoaderCallback h;

        protected b_2(Context context) {
            this.a = context;
        }

        public abstract l_2 d();

        public abstract void b();
    }
}
