// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.streaming.events;

/** What a stream event records. */
public enum StreamEventType {
    TOUCH,
    ACTIVITY,
    IMAGE,
    SCREEN,
    SYSTEM_EVENT,
    CUSTOM_EVENT,
    LOG,
    CLIENT_PARAMS,
    CRASH
}
