package routers;

import com.privatix.taxiritm.data.domain.models.Account;
import com.privatix.taxiritm.ui.main.MainActivity;

import io.reactivex.rxjava3.functions.Consumer;

/**
 * Value end of a subscription that hands the value to its target; kind says which.
 * Kind 9: the user loaded at start-up fills MainActivity's drawer.
 */
public final class ConsumerRouter implements Consumer<Object> {
    public final int kind;
    public final Object target;

    public ConsumerRouter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        switch (kind) {
            case 9:
                ((MainActivity) target).onAccountLoaded((Account) value);
                break;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
