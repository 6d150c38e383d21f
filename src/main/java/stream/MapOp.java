/*
 * Stateless pipeline stage for mapping. wrapSink puts a MappingSink in front of the downstream
 * sink, and that sink applies mapper to each element and forwards the result.
 */
package stream;

/**
 * Operator that implements a stateless mapping operation.
 *
 */
public final class MapOp extends ReferencePipeline.StatelessOp<Object, Object> {

    public final f9.c_2 mapper;

    public MapOp(AbstractPipeline upstream, int opFlags, f9.c_2 mapper) {
        super(upstream, opFlags);
        this.mapper = mapper;
    }

    @Override
    public final Sink wrapSink(Sink sink) {
        return new MappingSink(this, sink);
    }
}
