package jsonutil;

/**
 * Simple on/off feature that is either enabled or disabled by default
 * and is identified by a bit mask.
 */
public interface FeatureFlag
{
    /**
     * Whether Feature is enabled or disabled by default.
     *
     * @return {@code True} if feature is enabled by default; {@code false} if not
     */
    boolean enabledByDefault();

    /**
     * Returns bit mask for this feature instance.
     */
    int getMask();
}
