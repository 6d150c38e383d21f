// Stand-in for the UserX SDK (session recording, not served by any registry): only what the app calls.
package pro.userx.server.model.response;

/** The server's answer to a configuration request: its status, or why it refused, and the settings. */
public class ClientConfigApiResponse {
    public Status status;
    public ErrorCode errorCode;
    public Data data;

    public Status getStatus() {
        return status;
    }

    /** The recording settings of the account. */
    public static class Data {
        public boolean blocked;
        public long blockingDuration;
        public boolean allowSaveVideo;
        public int fps;
        public SendingMethod sendingMethod;
        public boolean crashlyticsEnabled;
        public boolean googleAnalyticsEnabled;
        public boolean needToUploadAppIcon;
        public boolean allowRecordSession;
        public boolean manualVideoRecordEnabled;
        public boolean debug;
        public boolean screensCompareDisabled;
        public boolean allowTriggerMode;

        public boolean isBlocked() {
            return blocked;
        }

        public long getBlockingDuration() {
            return blockingDuration;
        }

        public boolean isAllowTriggerMode() {
            return allowTriggerMode;
        }
    }
}
