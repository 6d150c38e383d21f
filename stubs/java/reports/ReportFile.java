package reports;

/**
 * Stand-in for the crash reporter's file entry of a report (not a dependency here): the name and
 * contents app.callbacks2.FileContentsParser reads from the report JSON.
 */
public final class ReportFile {
    public final String filename;
    public final byte[] contents;

    public ReportFile(String filename, byte[] contents) {
        this.filename = filename;
        this.contents = contents;
    }
}
