/*
 * Click handler that opens a RatingDialog on the fragment's parent fragment manager, with no tag,
 * and always returns null.
 */
package app.panel.inject;

import android.view.View;

import kotlin.jvm.functions.Function1;

import com.privatix.taxiritm.ui.main.orderstate.panel.DriverFoundPanelFragment;

import app.ui.multipleorder.RatingDialog;

public final class DriverFoundInfoClick implements Function1<Object, Object> {
    public final DriverFoundPanelFragment fragment;

    public DriverFoundInfoClick(DriverFoundPanelFragment driverFoundPanelFragment) {
        this.fragment = driverFoundPanelFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        View view = (View) obj;
        // Dereferences the fragment so that a null fragment fails with a NullPointerException
        // before any dialog is built.
        this.fragment.getClass();
        new RatingDialog().show(this.fragment.getParentFragmentManager(), null);
        return null;
    }
}
