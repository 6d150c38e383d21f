/*
 * Process-wide flags: uploadTriggered stops addClientParams starting more background streams until
 * a background upload resets it.
 */
package app.capture;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public final class UploadStatus {
    public static final AtomicInteger sequence = new AtomicInteger(0);
    public static final AtomicBoolean uploadTriggered = new AtomicBoolean(false);
}
