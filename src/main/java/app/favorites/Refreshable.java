/*
 * One-method contract, refresh, with no arguments and no result.
 */
package app.favorites;

public interface Refreshable {
    void refresh();
}
