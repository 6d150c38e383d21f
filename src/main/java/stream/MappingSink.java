package stream;

/**
 * {@link Sink} that applies the mapper of its {@link MapOp} to each element
 * and passes the result downstream.
 */
public final class MappingSink extends Sink.ChainedSink<Object, Object> {
    /**
     * The op is kept so that each element is mapped through its mapper.
     */
    public MappingSink(MapOp op, Sink sink) {
        super(sink);
        this.op = op;
    }

    public final MapOp op;

    @Override
    public final void accept(Object t) {
        // Each element is mapped once; begin, end and cancellation pass through ChainedSink
        // unchanged.
        Object r = op.mapper.apply(t);
        downstream.accept(r);
    }
}
