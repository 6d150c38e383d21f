// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

/** How the screen was turned when an event was recorded. */
public enum ScreenOrientation {
    PORTRAIT,
    LANDSCAPE
}
