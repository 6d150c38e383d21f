/*
 * Serves two unrelated callbacks, and owner and source mean different things in each. As a Single
 * resume function, owner is the call adapter and source is the Call, and every error ends as a
 * failed Single carrying a Throwable. As a rating listener, source is an OrderFeedbackDialog.
 */
package app.network;

import com.privatix.taxiritm.data.dto.RetrofitException;
import com.willy.ratingbar.BaseRatingBar;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.functions.Function;

import retrofit2.Call;

import app.corp.dialog.OrderFeedbackDialog;
import app.util.CoreUtils;
import app.util.NumberUtils;

public final class ErrorToResultMapper implements Function, BaseRatingBar.OnRatingChangeListener {

    public final Object owner;
    public final Object source;

    public ErrorToResultMapper(Object owner, Object source) {
        this.owner = owner;
        this.source = source;
    }

    /**
     * The feedback dialog's stars: four or five show the positive issues, fewer the negative ones,
     * and the save button follows the new rating.
     */
    @Override
    public void onRatingChange(BaseRatingBar ratingBar, float rating, boolean fromUser) {
        final OrderFeedbackDialog dialog = (OrderFeedbackDialog) source;
        dialog.setPositive(NumberUtils.INSTANCE.round(rating) >= 4);
        dialog.updateLayoutVisibility();
        dialog.setSelectedIssue(null);
    }

    @Override
    @SuppressWarnings("unchecked")
    public Object apply(final Object error) {
        final ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter adapter =
                (ErrorHandlingCallAdapterFactory.ErrorHandlingCallAdapter)owner;

        // Errors already converted upstream, such as those thrown by HttpResponseMapper or
        // ResponseMapper, pass through unchanged; any other throwable is wrapped by wrapError with
        // the request URL.
        if (!(error instanceof RetrofitException)) {
            final RetrofitException e =
                    adapter.wrapError(((Call) source).request().url().toString(),
                            (Throwable)error);
            CoreUtils.requireNonNull(e, "exception is null");
            // Returning Single.error keeps the chain failed with the wrapped error instead of
            // resuming with a value.
            return Single.error(e);
        }
        final Throwable e = (Throwable)error;
        CoreUtils.requireNonNull(e, "exception is null");
        return Single.error(e);
    }
}
