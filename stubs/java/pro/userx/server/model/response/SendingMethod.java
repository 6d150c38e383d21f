// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.response;

/** Over which networks recorded sessions are sent. */
public enum SendingMethod {
    ANY_NETWORK,
    WIFI_ONLY
}
