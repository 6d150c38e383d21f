package app.ui.state;

/**
 * Single-method callback for retrying after an error.
 */
public interface ErrorRetryAction {

  void retry();
}
