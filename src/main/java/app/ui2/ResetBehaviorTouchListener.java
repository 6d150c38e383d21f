package app.ui2;

import android.view.MotionEvent;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

public final class ResetBehaviorTouchListener implements View.OnTouchListener {
	// Drops the behavior of a touched CoordinatorLayout child; the touch is not consumed.
	@Override
	public final boolean onTouch(View touchedView, MotionEvent event) {
		// Views whose params are not CoordinatorLayout params are left untouched.
		if (touchedView.getLayoutParams() instanceof CoordinatorLayout.LayoutParams) {
			CoordinatorLayout.LayoutParams params = ((CoordinatorLayout.LayoutParams) touchedView
					.getLayoutParams());
			if (params.getBehavior() != null)
				params.setBehavior(null);
		}
		return false;
	}

}
