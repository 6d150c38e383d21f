package functional;

public interface ValueProvider {
    /**
     * Returns the current value; whether it is computed anew or cached is up to each implementation.
     */
    Object getValue();
}
