package stream;

import java.util.Objects;

/**
 * An extension of {@link f9.a_2} used to implement pipeline stages.
 * Adds methods for dealing with size information and cancellation.
 *
 */
public interface Sink<T> extends f9.a_2<T> {
    void begin(long size);

    void end();

    boolean cancellationRequested();
    
    /**
     * Base for stages that forward begin, end and cancellation straight to the next sink;
     * subclasses supply only accept.
     */
    abstract class ChainedSink<T, E_OUT> implements Sink<T> {

        public final Sink<? super E_OUT> downstream;

        /**
         * Constructor that sets downstream to the provided {@code Sink}
         * @param sink the downstream {@code Sink} that receives results
         */
        public ChainedSink(Sink<? super E_OUT> sink) {
        	// A missing downstream fails here at construction, before any element is sent.
        	Objects.requireNonNull(sink);
            downstream = sink;
        }

        /**
         * Propagates the {@code begin} call downstream.
         */
        public final void begin(long size) {
            downstream.begin(size);
        }
        
        /**
         * Propagates the {@code end} call downstream.
         */
        public final void end() {
            downstream.end();
        }

        /**
         * Delegates to the downstream {@code Sink}.
         */
        public final boolean cancellationRequested() {
            return downstream.cancellationRequested();
        }
    }
}
