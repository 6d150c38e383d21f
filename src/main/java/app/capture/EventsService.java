package app.capture;

/**
 * The session's event stream under the name some callers use; everything is StreamingService's.
 */
public final class EventsService extends StreamingService {
    private EventsService() {
    }
}
