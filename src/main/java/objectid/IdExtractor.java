package objectid;

import com.fasterxml.jackson.databind.deser.impl.ReadableObjectId;

import java.util.function.Function;

public final class IdExtractor implements Function
{
    @Override
    public final Object apply(Object pojo) {
        // Throws ClassCastException for any object that is not a ReadableObjectId.
        return ((ReadableObjectId) pojo).getKey();
    }
}
