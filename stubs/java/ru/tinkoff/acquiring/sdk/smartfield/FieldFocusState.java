// Stand-in for the payment SDK (not served by any registry): only what the app calls.
package ru.tinkoff.acquiring.sdk.smartfield;

/** A field's focus state, which the SDK sets again from its own current value on a focus change. */
public class FieldFocusState {
    private boolean focused;

    public final void t(boolean focused) {
        this.focused = focused;
    }

    public final boolean u() {
        return focused;
    }
}
