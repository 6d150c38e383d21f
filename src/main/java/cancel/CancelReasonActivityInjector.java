package cancel;

import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

/**
 * Implemented by the component; it fills SelectCancelReasonActivity's injected fields.
 */
public interface CancelReasonActivityInjector {
    void onReasonSelected(SelectCancelReasonActivity activity);
}
