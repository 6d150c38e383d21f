/*
 * One click listener class serves several screens. The kind given to the constructor picks which
 * action onClick runs, and target is the object that action casts and calls. Kinds 0 to 4 close an
 * activity, pass the clicked view to a challenge screen or to an expandable section, or, from
 * either order panel fragment, navigate onward or launch sign-in. Every other kind throws.
 */
package app.callbacks3;

import android.content.Intent;
import android.view.View;

import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.main.orderstate.panel.OrderPanelFragment;
import com.privatix.taxiritm.ui.main.orderstate.panel.WaitPanelFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

import ru.lorvimex.tds.sdk.ui.activity.MultiSelectChallengeActivity;
import ru.lorvimex.tds.sdk.ui.view.ExpandableSection;

/**
 * kind and target must be paired as onClick expects: a target of the wrong class fails its cast
 * with ClassCastException, and only when the view is clicked.
 */
public final class ClickDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ClickDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 0:
                ((SelectCancelReasonActivity)target).finish();
                return;
            case 1:
                ((MultiSelectChallengeActivity)target).submitSelection(v);
                return;
            case 2:
                ExpandableSection.a((ExpandableSection)target, v);
                return;
            case 3: {
                OrderPanelFragment fragment = (OrderPanelFragment) target;
                // authorized users navigate on, others are sent to sign in
                if (fragment.mainActivity.accountProvider.getAccount().isAuth()) {
                    // Cases 3 and 4 run the same check; only the fragment class and the name of
                    // its activity field differ.
                    fragment.mainActivity.navController.navigate(2131362080);
                } else {
                    Intent intent = AuthActivity.createIntent(fragment.requireContext());
                    // Sign-in is started through the fragment's own result launcher, so the result
                    // is delivered to that launcher's callback in the fragment.
                    fragment.resultLauncher.launch(intent);
                }
                return;
            }
            case 4: {
                WaitPanelFragment fragment = (WaitPanelFragment) target;
                if (fragment.mParentActivity.accountProvider.getAccount().isAuth()) {
                    fragment.mParentActivity.navController.navigate(2131362080);
                } else {
                    Intent intent = AuthActivity.createIntent(fragment.requireContext());
                    fragment.resultLauncher.launch(intent);
                }
                return;
            }
            case 5:
            default:
                // The payment SDK's own card-list and acquiring-screen clicks: the SDK keeps those
                // screens internal, and nothing here registers these kinds.
                throw new UnsupportedOperationException("payment SDK screen click is SDK-internal");
        }
    }
}
