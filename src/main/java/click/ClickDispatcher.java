/*
 * Routes a View click to one of three handlers picked by the kind fixed at construction, casting
 * target to the type that handler needs. Kind 0 submits the option on a
 * SingleSelectChallengeActivity, kind 1 calls PaymentSuccessDialogFragment.onDoneClick, and any
 * other kind calls ChallengeCallback.onAction.
 */
package click;

import android.view.View;

import ru.lorvimex.tds.sdk.ui.activity.SingleSelectChallengeActivity;
import ru.tinkoff.acquiring.sdk.redesign.dialog.PaymentSuccessDialogFragment;

import challenge.ChallengeCallback;

public final class ClickDispatcher
        implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * A target that does not match its kind throws ClassCastException when clicked, not here.
     */
    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                ((SingleSelectChallengeActivity) target).submitSelectedOption(v);
                return;
            case 1:
                PaymentSuccessDialogFragment.onDoneClick(
                        (PaymentSuccessDialogFragment) target,
                        v);
                return;
            default:
                ((ChallengeCallback) target).onAction();
                return;
        }
    }

}
