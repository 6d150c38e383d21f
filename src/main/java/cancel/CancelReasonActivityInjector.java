package cancel;

import app.callbacks3.CancelReasonCallback;

import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

/**
 * Implemented by the component; it fills SelectCancelReasonActivity's injected fields. It is the
 * CancelReasonCallback that InjectionCallback asks the component for.
 */
public interface CancelReasonActivityInjector extends CancelReasonCallback {
    void onReasonSelected(SelectCancelReasonActivity activity);
}
