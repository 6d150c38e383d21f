package mappers;

import com.privatix.taxiritm.network.models.status.objects.Config;

import io.reactivex.rxjava3.functions.Function;

/**
 * Maps a server reply for a repository; kind says which.
 * Kind 12: the remote config reply for the main screen is the config itself.
 */
public final class RepositoryFunction implements Function<Object, Object> {
    public final int kind;
    public final Object target;

    public RepositoryFunction(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object apply(Object value) {
        switch (kind) {
            case 12:
                return (Config) value;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
