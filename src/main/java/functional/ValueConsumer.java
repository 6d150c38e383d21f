/*
 * Callback taking one value of type T and returning nothing.
 */
package functional;

public interface ValueConsumer<T> {

    void accept(T value);

}
