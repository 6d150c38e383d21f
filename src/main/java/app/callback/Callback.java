/*
 * Hands a value of type T to a receiver that accepts T.
 */
package app.callback;

public interface Callback<T> {
    void deliver(Receiver<? super T> receiver);
}
