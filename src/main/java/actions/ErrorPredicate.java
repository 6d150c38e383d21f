package actions;

import io.reactivex.rxjava3.functions.Predicate;

/**
 * Which errors a chain turns into completion; kind says which.
 * Kind 6: the order-status polling ends quietly on any exception; other throwables (errors of
 * the VM) reach the observer.
 */
public final class ErrorPredicate implements Predicate<Throwable> {
    public final int kind;

    public ErrorPredicate(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean test(Throwable error) {
        switch (kind) {
            case 6:
                return error instanceof Exception;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
