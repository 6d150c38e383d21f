/*
 * Concrete data binding for a loading panel that has a Lottie animation and a retry text; it
 * extends LottieStatusBinding. The public constructor collects the views by binding tag and by id,
 * clears those tags and marks the binding fully dirty. setPresenter stores the actions object and
 * schedules a rebind. executeBindings then puts a reused RetryClickListener holding that object on
 * titleView. mDirtyFlags, always touched inside synchronized(this), carries pending work from the
 * setters to executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.favorites.OrderStateViewActions;
import app.favorites.OrderStateViewModel;
import ui.base.SafeClickListener;

public final class LottieLoaderBinding extends LottieStatusBinding {

	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(2131363014, 2);
		sViewsWithIds.put(2131362638, 3);
		sViewsWithIds.put(2131362639, 4);
		sViewsWithIds.put(2131362032, 5);
	}

	public RetryClickListener mViewModelCreateRetryClickListenerAndroidViewViewOnClickListener;
	public long mDirtyFlags;

	public LottieLoaderBinding(final Object bindingComponent, final View root, final LottieAnimationView animationView, final TextView textView, final FrameLayout frameLayout, final TextView secondTextView) {
		super(bindingComponent, root, animationView, textView, frameLayout, secondTextView);
	}

	/**
	 * The mapper's form for fragment_panel_searching_new, built as the first commit's mapper does:
	 * slot 1 (the retry text) is found by its binding tag, slots 2 to 5 by sViewsWithIds.
	 */
	public LottieLoaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
		// The bindings array has 6 entries, matching the 6 passed to mapBindings; each view sits
		// at its fixed index in that array.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
	}

	private LottieLoaderBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
		this(bindingComponent, root, (LottieAnimationView) bindings[5], (TextView) bindings[1], (FrameLayout) bindings[3], (TextView) bindings[4]);
		// The value -1 sets every bit, so hasPendingBindings() is true from here on.
		// invalidateAll() below then replaces it with just 0x4.
		mDirtyFlags = -1L;
		titleView.setTag(null);
		((View) bindings[0]).setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public final void invalidateAll() {
		synchronized (this) {
			// 0x4 is the full-invalidate bit. Because executeBindings tests the mask 0x5, which
			// includes it, a full invalidate rewires the retry listener even when the presenter
			// has not changed.
			mDirtyFlags = 0x4L;
		}
		requestRebind();
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public final boolean setVariable(final int variableId, final Object variable) {
		boolean variableSet = true;
		// Returns true for ids 1 and 2 and false for any other id, so the caller can tell which
		// variables this binding declares.
		if (1 == variableId) {
			setPresenter((OrderStateViewActions) variable);
		}
		else if (2 == variableId) {
			final OrderStateViewModel tripViewModel = (OrderStateViewModel) variable;
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void setPresenter(final OrderStateViewActions ViewModel) {
		this.mPresenter = ViewModel;
		synchronized (this) {
			// Bit 0x1 marks the presenter as changed; executeBindings picks it up through the 0x5
			// mask.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(1);
		super.requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// This binding registers no observable fields, so a field change never leads to a rebind.
		return false;
	}

	@Override
	public final void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			// The flags are copied and cleared under the lock. A setter that runs while bindings
			// execute therefore sets fresh bits for the next pass, and its change is not lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		final OrderStateViewActions viewModel = this.mPresenter;
		RetryClickListener viewModelCreateRetryClickListenerAndroidViewViewOnClickListener = null;

		if ((dirtyFlags & 0x5L) != 0) {


			// When the presenter is null the listener stays null, so titleView gets a null click
			// listener and its clicks do nothing.
			if (((dirtyFlags & 0x5L) != 0) && viewModel != null) {

				viewModelCreateRetryClickListenerAndroidViewViewOnClickListener = this.mViewModelCreateRetryClickListenerAndroidViewViewOnClickListener;
				// The listener is created once and kept in the field. Later rebinds only swap its
				// value, so they allocate nothing.
				if (this.mViewModelCreateRetryClickListenerAndroidViewViewOnClickListener == null) {
					viewModelCreateRetryClickListenerAndroidViewViewOnClickListener = new RetryClickListener();
					this.mViewModelCreateRetryClickListenerAndroidViewViewOnClickListener = viewModelCreateRetryClickListenerAndroidViewViewOnClickListener;
				}
				viewModelCreateRetryClickListenerAndroidViewViewOnClickListener.value = viewModel;
			}
		}
		if ((dirtyFlags & 0x5L) != 0) {
			final int clickInterval = SafeClickListener.NONE;
			this.titleView.setOnClickListener(viewModelCreateRetryClickListenerAndroidViewViewOnClickListener);
		}
	}
	// Listener Stub Implementations
	public static final class RetryClickListener extends SafeClickListener {
		public OrderStateViewActions value;
		@Override
		public final void onSafeClick(final View callbackArg_0) {
			// value holds the presenter from the last bind that had one; a click calls onChatClick
			// on it.
			value.onChatClick();
		}
	}
}
