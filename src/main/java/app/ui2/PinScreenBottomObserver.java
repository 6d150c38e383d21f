package app.ui2;

import J0.ValueConsumer;

import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;

public final class PinScreenBottomObserver implements ValueConsumer {
	
	public final PinScreenOverlayLayout layout;
	
	public PinScreenBottomObserver(PinScreenOverlayLayout layout) {
		this.layout = layout;
	}

	@Override
	public final void accept(Object value) {
		// A value that is not a PinScreenState throws ClassCastException, while null is stored as
		// is.
		J0.PinScreenState state = (J0.PinScreenState) value;
		layout.bottomState = state;
	}

}
