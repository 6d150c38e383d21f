package k;

/**
 * Stand-in for an AndroidX class that R8 renamed k.Y_2 and that the one call to it
 * (app.chooseaddress.binding.TaskRunnable, a posted a()) does not identify: only that call. No
 * code here builds one.
 */
public abstract class Y_2 {
    public abstract void a();
}
