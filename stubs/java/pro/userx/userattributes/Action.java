// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.userattributes;

/** How a user attribute's value is applied. */
public enum Action {
    SET,
    INCREMENT,
    DECREMENT
}
