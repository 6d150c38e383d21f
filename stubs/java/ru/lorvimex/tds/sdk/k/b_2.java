package ru.lorvimex.tds.sdk.k;

/**
 * Stand-in for a 3-D Secure SDK dialog that R8 renamed k.b_2 and that its one caller
 * (app.pager.TaskRunnable, a posted dismiss()) does not identify: only that call. No code here
 * builds one.
 */
public abstract class b_2 {
    public abstract void dismiss();
}
