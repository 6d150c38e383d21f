// Stand-in for the 3-D Secure SDK (its missing outside pieces, not served by any registry): only what the app calls.
package ru.lorvimex.tds.sdk.g;

/** A transaction's status as the challenge server reports it ("Y", "N", ...). */
public class TransactionStatus {
    private final String value;

    public TransactionStatus(String value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }
}
