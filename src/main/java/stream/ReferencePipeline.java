/*
 * Stage of a pipeline over object elements, providing map and a collector-style evaluate. evaluate
 * either feeds elements straight into an accumulator through forEach or runs an EvaluateSink
 * through terminalEvaluate. HeadPipeline's forEach traverses its source spliterator directly, at
 * most once, when the source is not linked. StatelessOp stages always report themselves as
 * sequential.
 */
package stream;

import java.util.ArrayList;
import java.util.Set;

/**
 * Pipeline stage for reference elements.
 *
 */
public abstract class ReferencePipeline<P_IN, P_OUT> extends AbstractPipeline<P_IN, P_OUT, Object> {

    public final Object evaluate(CollectSupport.EvaluationContext ctx) {
        boolean b = sourcePipeline.linkedOrConsumed;
        
        Accumulator accumulator = ctx.accumulator;
        Set characteristics = ctx.characteristics;
        
        Object result;
        
        // The direct path needs three things: the source's linkedOrConsumed flag is set, the
        // collector is CONCURRENT, and either ordering is not known or the collector is UNORDERED.
        // For example, CONCURRENT plus UNORDERED with the flag set takes this path even for an
        // ordered stream.
        if (b && characteristics.contains(CollectorSpec.Characteristics.CONCURRENT)
            && (!StreamOpFlag.ORDERED.isKnown(combinedFlags) || characteristics.contains(CollectorSpec.Characteristics.UNORDERED))) {
            // The consumer passes each element and this initially empty list to the accumulator.
            result = new ArrayList<>();
            U9.e_2 consumer = new U9.e_2(accumulator, result);
            this.forEach(consumer);
        }
        else {
            ScreenshotObserver id = ScreenshotObserver.INSTANCE;
            ScreenshotWatcher supplier = ScreenshotWatcher.INSTANCE;
            EvaluateSink sink = new EvaluateSink(supplier, accumulator, id, ctx);
            result = this.terminalEvaluate(sink);
        }
        
        if (characteristics.contains(CollectorSpec.Characteristics.IDENTITY_FINISH)) {
            result = (Object)result;
        }
        
        return result;
    }
    
    public void forEach(U9.e_2 consumer) {
        terminalEvaluate(new ForEachSupport.ForEachOp<>(consumer));
    }
    
    public final MapOp map(f9.c_2 mapper) {
        // Mapping can reorder values or make them equal, so the new stage is flagged as not sorted
        // and not distinct.
        return new MapOp(this, StreamOpFlag.NOT_SORTED | StreamOpFlag.NOT_DISTINCT, mapper);
    }
    
    

    public ReferencePipeline(AbstractPipeline upstream, int opFlags) {
        super(upstream, opFlags);
    }
    
    public ReferencePipeline(d9.d_2.c_2 source, int flags) {
        super(source, flags);
    }
    

    public static final class HeadPipeline<E_IN, E_OUT> extends ReferencePipeline<E_IN, E_OUT> {
        @Override
        public final boolean isParallel() {
            throw new UnsupportedOperationException();
        }
        
        @Override
        public final Sink wrapSink(Sink sink) {
            throw new UnsupportedOperationException();
        }

        
        @Override
        public final void forEach(U9.e_2 consumer) {
			AbstractPipeline source = this.sourcePipeline;
            // A linked source goes through the inherited forEach, which calls terminalEvaluate;
            // only an unlinked head traverses directly.
            if (!source.linkedOrConsumed) {
                if (this == source) {
                    // sourceAccessed makes a second traversal of the same head fail.
                    if (this.sourceAccessed) {
                        throw new IllegalStateException("stream has already been operated upon or closed");
                    } 
                    this.sourceAccessed = true;
                    
                    d9.b_2 spliterator = source.sourceStage;
                    if (spliterator == null) {
                        throw new IllegalStateException("source already consumed or closed");
                    }
                    
					// sourceStage is cleared before traversal, so any later access sees the source
					// as consumed.
					source.sourceStage = null;
					spliterator.d(consumer);
                } else {
                    // An unlinked pipeline whose source is another stage is an invalid state here.
                    throw new IllegalStateException();
                }
            } else {
                super.forEach(consumer);
            }
        }

        public HeadPipeline(d9.d_2.c_2 source, int flags) {
            super(source, flags);
        }
    }
    
    public abstract static class StatelessOp<E_IN, E_OUT> extends ReferencePipeline<E_IN, E_OUT> {
    
        @Override
        public final boolean isParallel() {
            // Stateless stages built here are always reported as non-parallel.
            return false;
        }

        public StatelessOp(AbstractPipeline upstream, int opFlags) {
            super(upstream, opFlags);
        }
    }
}
