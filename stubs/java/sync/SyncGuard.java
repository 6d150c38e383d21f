package sync;

/**
 * Stand-in for the event-transport runtime's synchronization guard, whose members the library keeps
 * internal: only the critical-section callback that CallbackDispatcher implements.
 */
public interface SyncGuard {

    /** A block run under the guard; its result is handed back to the caller. */
    interface Listener {
        Object execute();
    }
}
