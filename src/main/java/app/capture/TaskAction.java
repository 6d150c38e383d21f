package app.capture;

/**
 * The server calls the recorder schedules as background jobs, named in the job's "ACTION" extra.
 */
public enum TaskAction {
    REQUEST_CONFIGS,
    UPLOAD_APP_ICON,
    UPLOAD_SESSION
}
