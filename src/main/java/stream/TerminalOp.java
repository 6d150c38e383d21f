package stream;

/**
 * An operation in a stream pipeline that takes a pipeline and a source
 * spliterator as input and produces a result.
 *
 * @param <E_IN> the type of input elements
 * @param <R> the type of the result
 *
 */
public interface TerminalOp<E_IN, R> {
    /**
     * Gets the operation flags for this operation.
     *
     * @return the operation flags
     */
    int getOpFlags();

    /**
     * Runs the operation over the spliterator on the calling thread.
     */
    Object evaluateSequential(ReferencePipeline helper, d9.b_2 spliterator);

    /**
     * Parallel counterpart; both return the operation's result.
     */
    Object evaluateParallel(ReferencePipeline helper, d9.b_2 spliterator);
}
