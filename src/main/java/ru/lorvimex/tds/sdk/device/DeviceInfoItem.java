package ru.lorvimex.tds.sdk.device;

/**
 * One device parameter: its id, the permissions it needs, how they must match, the reader that
 * fills its value, and the value read.
 */
public final class DeviceInfoItem {

    /** ALL needs every listed permission granted, ANY at least one. */
    public enum PermissionMatch {
        ALL,
        ANY
    }

    /** Reads the item's value into item.value. */
    public interface Callback {
        void onCollect(DeviceInfoItem item);
    }

    public final String name;
    public final String[] permissions;
    public final PermissionMatch match;
    public final Callback builder;
    public String value;

    public DeviceInfoItem(String name, String[] permissions, Callback builder) {
        this(name, permissions, PermissionMatch.ALL, builder);
    }

    public DeviceInfoItem(String name, String[] permissions, PermissionMatch match, Callback builder) {
        this.name = name;
        this.permissions = permissions;
        this.match = match;
        this.builder = builder;
    }
}
