/*
 * Callback taking two values, of possibly different types, returning nothing.
 */
package functional;

public interface PairConsumer<T1, T2> {

    void accept2(T1 value1, T2 value2);

}
