package app.ui.list;

/**
 * Told by AddressListAdapter when a reason row is checked; the position is the row's index in
 * the reasons the adapter was given.
 */
public interface CancelReasonCallbacks {
    void onClick(int position);
}
