package sheet;

import androidx.databinding.ObservableField;

/**
 * Holds the state types of the card row's binding (app.ui.binding2.ItemImageBinding).
 */
public final class SheetStateHolder {

    private SheetStateHolder() {
    }

    /**
     * A row's state, the binding's variable 2: the row shows title and follows its changes.
     */
    public static class SheetState {
        public final ObservableField<String> title = new ObservableField<>();
    }
}
