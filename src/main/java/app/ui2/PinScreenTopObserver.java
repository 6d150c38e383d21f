/*
 * Receives the result of a Lottie composition load and stores it as the overlay layout's top
 * state.
 */
package app.ui2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieListener;

import com.renvorix.taxiritm.uikit.views.PinScreenOverlayLayout;

public final class PinScreenTopObserver implements LottieListener<LottieComposition> {

	public final PinScreenOverlayLayout layout;
	
	public PinScreenTopObserver(PinScreenOverlayLayout layout) {
		this.layout = layout;
	}
	
	@Override
	public final void onResult(LottieComposition value) {
		// A null result is stored as is.
		LottieComposition state = value;
		// Each result replaces the previous one; nothing here redraws or invalidates the layout.
		layout.topState = state;
	}

}
