/*
 * Holds the recording state flags and answers two questions by combining them with stored
 * preferences and ConfigFlags: whether trigger-mode recording may start, and whether a recorded
 * video may be saved.
 */
package app.capture;

import java.util.concurrent.atomic.AtomicBoolean;

import pro.userx.ConfigFlags;

public final class RecordingPolicy {
    public final AtomicBoolean stopped = new AtomicBoolean(false);
    public final AtomicBoolean uploading = new AtomicBoolean(false);
    public final AtomicBoolean saving = new AtomicBoolean(false);
    public final AtomicBoolean armed = new AtomicBoolean(false);
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final AtomicBoolean reported = new AtomicBoolean(false);

    /**
     * Requires initialized set and stopped clear, then a TRIGGER_MODE_ALLOWED preference that
     * defaults to true when missing; a stored false is logged and blocks trigger mode.
     */
    public final boolean isTriggerModeReady() {
        if (this.stopped.get() || !this.initialized.get()) {
            return false;
        }
        if (!UserXPrefs.instance.preferences.getBoolean("TRIGGER_MODE_ALLOWED", true)) {
            DebugLog.logDebugInfo("RecordRuleService", "sdk initialized in trigger mode but server does not allow");
            return false;
        }
        return true;
    }

    /**
     * Strict mode allows saving only while recording and not already saving. Otherwise a
     * manual-record setup that is mid-save is refused. Permission without an active recording, or
     * permission without manual recording, allows saving. Failing those, saving needs manual
     * recording plus an active recording. Example: not allowed, manual on, recording, not saving
     * gives true.
     */
    public static boolean isVideoSaveAllowed() {
        AtomicBoolean recordingActive = SessionRecorder.recordingActive;
        // A null recorder flag counts as not recording.
        boolean isRecording = recordingActive != null && recordingActive.get();
        boolean isAllowed = UserXPrefs.instance.preferences.getBoolean("ALLOW_SAVE_VIDEO", ConfigFlags.isSaveVideoAllowedByDefault());
        boolean isManualRecordEnabled = UserXPrefs.isManualVideoRecordEnabled();
        boolean isSaving = SessionRecorder.instance.sessionState.saving.get();
        if (ConfigFlags.isStrictMode()) {
            return isRecording && !isSaving;
        } else if (isManualRecordEnabled && isSaving) {
            return false;
        } else {
            if (isAllowed && !isRecording) {
                return true;
            }
            if (isAllowed && !isManualRecordEnabled) {
                return true;
            }
            return isManualRecordEnabled && isRecording;
        }
    }
}
