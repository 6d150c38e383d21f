/*
 * Single-method predicate deciding whether a value of type T passes.
 */
package functional;

public interface Filter<T> {

    boolean test(T value);

}
