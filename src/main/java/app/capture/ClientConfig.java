package app.capture;

import pro.userx.server.model.response.VideoQuality;

/**
 * The recorder's settings; one instance (current) is shared by every recorder.
 */
public final class ClientConfig {
    public static ClientConfig current;

    public boolean recordSessions;
    public boolean recordEvents;
    public boolean recordLogs;
    public VideoQuality videoQuality;
    public long maxStorageBytes;
    public long lastUploadTime;
    public boolean manualStart;
    public long sessionDurationMs;
    public boolean autoUpload;
    public boolean allowSaveVideo;
    public boolean allowScreenRecording;
    public boolean triggerMode;
    public boolean manualMode;
    public boolean useScreenRecorder;
    public boolean allowTouches;
    /** Frames per second; 0 takes the server's "FPS" setting. */
    public long fps;
    public boolean legacyCapture;
    public boolean captureWebView;
    public boolean captureSurfaces;
    public boolean captureKeyboard;
    public boolean captureSuspended;
    public boolean disablePixelCopy;
    public boolean compatViewDraw;
    /** Whether uncaught exceptions are recorded. */
    public boolean enabled;
}
