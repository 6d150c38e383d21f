// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

/** Other analytics services whose user ids can be attached to a session. */
public enum ThirdPartyId {
    APPSFLYER
}
