package app.ui.state;

import androidx.lifecycle.MutableLiveData;

/**
 * Observable fields for an order view. callback is kept for retries.
 */
public final class OrderViewState {

  public final androidx.databinding.ObservableBoolean loading = new androidx.databinding.ObservableBoolean();

  public final androidx.databinding.ObservableField<String> title = new androidx.databinding.ObservableField<>();

  public final androidx.databinding.ObservableField<String> subtitle = new androidx.databinding.ObservableField<>();

  public final androidx.databinding.ObservableField<String> errorMessage = new androidx.databinding.ObservableField<>();

  /**
   * Starts with a preset resource id rather than being left unset.
   */
  public final androidx.databinding.ObservableInt errorMessageRes = new androidx.databinding.ObservableInt(2132017895);

  public final androidx.databinding.ObservableBoolean visible = new androidx.databinding.ObservableBoolean();

  /**
   * enabled is created with Boolean.FALSE rather than left empty.
   */
  public final MutableLiveData<Boolean> enabled = new MutableLiveData<>(Boolean.FALSE);

  /** The sign-in state: MainActivity.onAccountLoaded sets it; the order screens read it here. */
  public final androidx.databinding.ObservableBoolean authorized = new androidx.databinding.ObservableBoolean();
  /** The same flag under the name the reserve confirmation reads. */
  public final androidx.databinding.ObservableBoolean isLoading = loading;

  /** The signed-in passenger's name (the review panels' title): errorMessage, where MainActivity.onAccountLoaded stores it. */
  public final androidx.databinding.ObservableField<String> displayName = errorMessage;
  /** The same name under which the order detail panel (OrderDetailBinding) shows it as its label. */
  public final androidx.databinding.ObservableField<String> label = displayName;

  /** The order screen's back control is hidden while this is set. */
  public final androidx.databinding.ObservableBoolean backHidden = new androidx.databinding.ObservableBoolean();

  /** Order events for the order screen (OrderStateFragment observes them). */
  public final MutableLiveData<Object> orderEvents = new MutableLiveData<>();

  /** The add-favourite sheet's result, forwarded to the main screen. */
  public final MutableLiveData<Boolean> addingFavorite = new MutableLiveData<>();

  public final ErrorRetryAction callback;

  public OrderViewState(ErrorRetryAction callback) {
    this.callback = callback;
  }
}
