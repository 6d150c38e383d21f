package corp;

import app.corp.dialog.OrderFeedbackDialog;

/**
 * Implemented by the component; it fills OrderFeedbackDialog's injected fields.
 */
public interface CorpDialogInjector {
    void injectOrderFeedbackDialog(OrderFeedbackDialog dialog);
}
