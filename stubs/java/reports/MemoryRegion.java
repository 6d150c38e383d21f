package reports;

/**
 * Stand-in for the crash reporter's loaded-library entry of a report (not a dependency here): the
 * values app.callbacks2.MultiAdapter reads from the report JSON.
 */
public final class MemoryRegion {
    public final Long baseAddress;
    public final Long size;
    public final String name;
    public final String uuid;

    public MemoryRegion(Long baseAddress, Long size, String name, String uuid) {
        this.baseAddress = baseAddress;
        this.size = size;
        this.name = name;
        this.uuid = uuid;
    }
}
