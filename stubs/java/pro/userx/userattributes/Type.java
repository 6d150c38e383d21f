// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.userattributes;

/** The kind of value a user attribute holds. */
public enum Type {
    STRING,
    NUMBER,
    BOOLEAN,
    COUNTER
}
