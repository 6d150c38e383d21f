package app.ui.binding2;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a constraint layout root together with its extra data and its original view.
 */
public final class ConstraintRootBinding implements ViewBinding {
    public final Object mBindingData;
    public final int mRootKind;
    public final View mOriginalRoot;
    public final ConstraintLayout mRootView;

    public ConstraintRootBinding(ConstraintLayout constraintLayout, Object obj, View view, int i) {
        this.mRootKind = i;
        this.mRootView = constraintLayout;
        this.mBindingData = obj;
        this.mOriginalRoot = view;
    }

    /** The confirm dialog (root kind 0): its cancel button. */
    public final View getFirstView() {
        return (View) mBindingData;
    }

    /** The confirm dialog (root kind 0): its confirm button. */
    public final View getSecondView() {
        return mOriginalRoot;
    }

    /** The become-a-driver screen (root kind 1): its loading overlay. */
    public final LottieHolderBinding getProgressBar() {
        return (LottieHolderBinding) mBindingData;
    }

    /** The become-a-driver screen (root kind 1): its list. */
    public final View getContent() {
        return mOriginalRoot;
    }

    @Override
    public final View getRoot() {
        // Every root kind returns the same constraint layout.
        switch (this.mRootKind) {
            case 0:
                return this.mRootView;
            default:
                return this.mRootView;
        }
    }
}
