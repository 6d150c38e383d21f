package repositories;

/** The main screen's source of the remote app settings (MainActivity reads it at start). */
public interface DataSource {
}
