package mappers;

import com.privatix.taxiritm.data.dto.ServerResponse;

import io.reactivex.rxjava3.functions.Function;
import retrofit2.Response;

/**
 * Maps a server reply for a repository; kind says which.
 * Kind 12: the remote config reply for the main screen becomes the config it carries.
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
                return ((ServerResponse<?>) ((Response<?>) value).body()).data;
            default:
                throw new IllegalArgumentException("unknown kind " + kind);
        }
    }
}
