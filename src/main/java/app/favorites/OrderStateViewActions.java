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

    /**
     * Starts cancelling the current order as the searching panel's cancel does (onChatClick): the
     * screen asks for confirmation and a reason, then cancels it on the server.
     */
    default void cancelOrder() {
        onChatClick();
    }

    void onRateClick();

    void onBackClick();
}
