/*
 * Copies each animated float value into one slot of the search view's radii array, then
 * invalidates the view.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.renvorix.taxiritm.uikit.views.SearchView;

public final class SearchViewFloatAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final SearchView searchView;
	public final int index;

	public SearchViewFloatAnimatorListener(SearchView searchView, int index) {
		this.searchView = searchView;
		this.index = index;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The cast needs an animator producing Float values, such as ValueAnimator.ofFloat.
		searchView.radii[index] = (Float) animation.getAnimatedValue();
		searchView.invalidate();
	}
}
