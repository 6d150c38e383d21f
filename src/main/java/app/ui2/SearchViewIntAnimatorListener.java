/*
 * Copies each animated integer value into one slot of the search view's alphas array, then
 * invalidates the view.
 */
package app.ui2;

import android.animation.ValueAnimator;

import com.renvorix.taxiritm.uikit.views.SearchView;

public final class SearchViewIntAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
	public final SearchView searchView;
	public final int index;

	public SearchViewIntAnimatorListener(SearchView searchView, int index) {
		this.searchView = searchView;
		this.index = index;
	}

	@Override
	public final void onAnimationUpdate(ValueAnimator animation) {
		// The cast needs an animator producing Integer values, such as ValueAnimator.ofInt.
		searchView.alphas[index] = (Integer) animation.getAnimatedValue();
		searchView.invalidate();
	}
}
