/*
 * Single-method function turning a T value into an R result.
 */
package functional;

public interface Mapper<T, R> {

    R apply(T value);

}
