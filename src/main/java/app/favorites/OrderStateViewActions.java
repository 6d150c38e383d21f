package app.favorites;

import android.view.View;

/**
 * Click handlers for the order state screen, one per action.
 */
public interface OrderStateViewActions {
    void onViewClicked(View view);

    void onCallClick();

    void onChatClick();

    void onMapClick();

    void onCancelClick();

    /** Cancels the current order, as its cancel button does. */
    default void cancelOrder() {
        onCancelClick();
    }

    void onRateClick();

    void onBackClick();
}
