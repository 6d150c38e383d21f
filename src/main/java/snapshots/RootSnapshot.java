package snapshots;

/**
 * The window manager's root views and their layout parameters, read by reflection from its
 * global instance and kept for the activity they were read for.
 */
public final class RootSnapshot {
    public Object global;
    public Object roots;
    public Object params;
}
