// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

/** What kind of screen a recorded screen change shows. */
public enum DeviceScreenType {
    ACTIVITY,
    FRAGMENT,
    DRAWER_LAYOUT,
    MENU,
    MODAL
}
