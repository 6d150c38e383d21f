/*
 * Contract for a back-press listener that returns whether it consumed the press.
 */
package ui.base;

public interface BackPressHandler {

    boolean handleBackPressed();
}
