package G2;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.main.personal.PersonalAreaMainFragment;
import com.privatix.taxiritm.ui.order.cancel.SelectCancelReasonActivity;

import app.viewmodels.FeedbackViewModel;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import timber.log.Timber;

/**
 * Takes a value for the target its kind names, which must be the type that kind casts to:
 * 0, the cancel-reason screen's timer ran out, closes that screen; 6, a feedback request has
 * started, is kept as the view model's pending request; 8, saving the profile failed, 14, loading
 * the personal area's cards and profile failed, and 15,
 * the personal area's cards and profile arrived, end the personal area's refresh.
 */
public final class TaggedConsumer implements Consumer<Object> {

    public final int kind;
    public final Object target;

    public TaggedConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 0:
                ((SelectCancelReasonActivity) target).finish();
                break;
            case 6:
                ((FeedbackViewModel) target).pendingRequest = (Disposable) value;
                break;
            case 8:
            case 14: {
                PersonalAreaMainFragment fragment = (PersonalAreaMainFragment) target;
                Timber.e((Throwable) value);
                if (fragment.binding != null) {
                    fragment.binding.refreshLayout.setRefreshing(false);
                }
                break;
            }
            default: {
                PersonalAreaMainFragment fragment = (PersonalAreaMainFragment) target;
                if (fragment.binding != null) {
                    fragment.binding.refreshLayout.setRefreshing(false);
                }
                if (value instanceof Account) {
                    fragment.bindAccount((Account) value);
                }
                break;
            }
        }
    }
}
