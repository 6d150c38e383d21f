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

    void onRateClick();

    void onBackClick();
}
