package app.ui.state;

/**
 * Single-method callback for retrying after an error.
 */
public interface ErrorRetryAction {

  void retry();

  /**
   * The name the main screen's bindings call retry() by (the menu buttons of the order panels).
   */
  default void onViewClicked() {
    retry();
  }
}
