package app.callback;

/**
 * What a Callback delivers to.
 */
public interface Receiver<T> {
}
