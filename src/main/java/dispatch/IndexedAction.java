package dispatch;

import androidx.navigation.fragment.NavHostFragment;

import com.privatix.taxiritm.R;
import com.privatix.taxiritm.ui.auth.AuthActivity;
import com.privatix.taxiritm.ui.auth.NumberFragment;

import io.reactivex.rxjava3.functions.Action;

/**
 * Runs when a request completes; kind says whose.
 * Kind 1: the sign-in code was sent for the number on NumberFragment: the number is remembered
 * (the main screen reopens the code step while it is set) and the code step opens.
 */
public final class IndexedAction implements Action {
    public final int kind;
    public final Object target;

    public IndexedAction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1: {
                NumberFragment fragment = (NumberFragment) target;
                AuthActivity activity = (AuthActivity) fragment.requireActivity();
                activity.dismissProgress();
                activity.authPresenter.setSmsSentNumber(fragment.viewModel.phonePrefix.get());
                NavHostFragment.findNavController(fragment).navigate(R.id.confirmCodeFragment);
                break;
            }
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
