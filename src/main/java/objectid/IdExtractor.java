package objectid;

import java.util.function.Function;

public final class IdExtractor implements Function
{
    @Override
    public final Object apply(Object pojo) {
        // Throws ClassCastException for any object that is not an h4.k_2.
        return ((h4.k_2) pojo).j();
    }
}
