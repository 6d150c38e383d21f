/*
 * Builds the head stage of a pipeline from source s, keeping only the bits of s.c covered by
 * StreamOpFlag.mask.
 */
package stream;

/**
 * Creates head pipelines for spliterator sources.
 *
 */

public final class Pipelines {
    
    public static <P_IN, P_OUT> ReferencePipeline.HeadPipeline<P_IN, P_OUT> createHead(d9.d_2.c_2 s) {
        StreamOpFlag DISTINCT = StreamOpFlag.DISTINCT;
        int flags = s.c;
        if ((flags & 4) != 0) {
            s.g();
        }
        return new ReferencePipeline.HeadPipeline<>(s, (flags & StreamOpFlag.mask));
    }
}
