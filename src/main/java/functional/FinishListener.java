package functional;

public interface FinishListener {
    /**
     * Called once when the work it listens to has finished.
     */
    void onFinished();
}
