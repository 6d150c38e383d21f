package app.capture;

/**
 * The session being recorded: its stream's name, or null while no stream is open.
 */
public final class SessionHolder {
    private SessionHolder() {
    }

    public static String current() {
        return StreamingService.sessionName;
    }
}
