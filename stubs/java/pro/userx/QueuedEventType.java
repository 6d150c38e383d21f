// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx;

/** What a queued recorder event carries. */
public enum QueuedEventType {
    TOUCH
}
