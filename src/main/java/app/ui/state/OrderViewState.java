package app.ui.state;

import androidx.lifecycle.B_2;

/**
 * Observable fields for an order view. callback is kept for retries.
 */
public final class OrderViewState {

  public final androidx.databinding.i_2 loading = new androidx.databinding.i_2();

  public final androidx.databinding.j_2<String> title = new androidx.databinding.j_2<>();

  public final androidx.databinding.j_2<String> subtitle = new androidx.databinding.j_2<>();

  public final androidx.databinding.j_2<String> errorMessage = new androidx.databinding.j_2<>();

  /**
   * Starts with a preset resource id rather than being left unset.
   */
  public final androidx.databinding.l_2 errorMessageRes = new androidx.databinding.l_2(2132017895);

  public final androidx.databinding.i_2 visible = new androidx.databinding.i_2();

  /**
   * enabled is created with Boolean.FALSE rather than left empty.
   */
  public final B_2<Boolean> enabled = new B_2<>(Boolean.FALSE);

  public final ErrorRetryAction callback;

  public OrderViewState(ErrorRetryAction callback) {
    this.callback = callback;
  }
}
