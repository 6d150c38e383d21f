// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.response;

/** Why the server refused. */
public enum ErrorCode {
    ACCOUNT_INACTIVE,
    OTHER_ERROR
}
