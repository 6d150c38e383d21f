// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.response;

/** Whether the server did what was asked. */
public enum Status {
    OK,
    ERROR
}
