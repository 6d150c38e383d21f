// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.request;

/** The connection type a connectivity change reports; an unknown or missing name is NONE. */
public enum NetworkType {
    WIFI("WIFI"),
    MOBILE("MOBILE"),
    NONE("NONE");

    private final String value;

    NetworkType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static NetworkType fromValue(String name) {
        for (NetworkType type : values()) {
            if (type.value.equalsIgnoreCase(name)) {
                return type;
            }
        }
        return NONE;
    }
}
