/*
 * Cancels a scheduled runnable on dispose by removing all its pending posts from the context's
 * handler; repeat calls, or calls after it ran, have no effect.
 */
package frame;

import app.analytics.RunnableTask;

import app.coroutines.ViewTracker;

public final class HandlerRemoval implements ViewTracker {
    public final UiHandlerContext context;

    public final Runnable runnable;

    public HandlerRemoval(UiHandlerContext context, RunnableTask runnable) {
        this.context = context;
        this.runnable = runnable;
    }

    @Override
    public final void dispose() {
        this.context.handler.removeCallbacks(this.runnable);
    }

}
