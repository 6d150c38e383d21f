package orders;

import app.ui.multipleorder.RatingDialog;

/**
 * Implemented by the component; it fills RatingDialog's injected fields.
 */
public interface OrdersInjector {
    void injectRatingDialog(RatingDialog dialog);
}
