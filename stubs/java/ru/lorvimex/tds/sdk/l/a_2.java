package ru.lorvimex.tds.sdk.l;

import android.view.View;

/**
 * Stand-in for a 3-D Secure SDK view class that R8 renamed l.a_2 and that its one caller
 * (app.ui.click.NavigationClickListener) does not identify: its static click entry k(view, clicked),
 * which hands the click to the view's own handler. No code here builds one.
 */
public abstract class a_2 {
    protected abstract void onClick(View clicked);

    public static void k(a_2 view, View clicked) {
        view.onClick(clicked);
    }
}
