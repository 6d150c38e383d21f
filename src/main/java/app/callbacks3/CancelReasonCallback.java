/*
 * Implemented by the generated component, which receives the SelectCancelReasonActivity to set up.
 */
package app.callbacks3;

import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

public interface CancelReasonCallback {

    void onReasonSelected(SelectCancelReasonActivity view);

}
