/*
 * Declares copy(), which returns a DefaultPrettyPrinter whatever T is.
 */
package jsonutil;

public interface Copyable<T>
{
    DefaultPrettyPrinter copy();
}
