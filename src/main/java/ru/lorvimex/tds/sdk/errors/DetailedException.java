/*
 * Checked exception that carries a message and a separate public detail string.
 */
package ru.lorvimex.tds.sdk.errors;

public class DetailedException extends Exception {

    public final String detail;

    public DetailedException(String errorMessage, String detail) {
        super(errorMessage);
        this.detail = detail;
    }
}
