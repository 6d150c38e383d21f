package header;

/**
 * The presenter that the card row's binding (app.ui.binding2.ItemImageBinding, layout
 * item_creditcard_recycler) keeps as its variable 1. The row stores it and reads nothing from it.
 */
public class HeaderState {
}
