package app.glide.target;

/**
 * @param <Z> The resource type this target will receive.
 */
@Deprecated
public abstract class BaseTarget<Z> implements Target<Z> {
    /**
     * Final and empty, so subclasses cannot add behavior here.
     */
    @Override
    public final void onDestroy() {
    }
}
