package jsonutil;

/**
 * Utility container type for storing bit sets in which each bit matches
 * specific {@link FeatureFlag}: usually these are configuration divided
 * into zero or more available options which can be individually
 * enabled or disabled.
 */
public final class FeatureSet<F extends FeatureFlag>
{
    public final int bits;

    public FeatureSet(int bits) {
        this.bits = bits;
    }

    public static <F extends FeatureFlag> FeatureSet<F> fromFlags(F[] allFlags)
    {
        // At most 31 flags, so each flag can take its own bit below the int sign bit. An empty
        // array passes this check and gives mask 0.
        if (allFlags.length > 31) {
            String desc = allFlags[0].getClass().getName();
            throw new IllegalArgumentException(String.format(
                    "Can not use type `%s` with JacksonFeatureSet: too many entries (%d > 31)",
                    desc, allFlags.length));
        }
        int mask = 0;
        for (F f : allFlags) {
            if (f.enabledByDefault()) {
                // Only flags enabled by default set their bits; flags with the same mask merge.
                mask |= f.getMask();
            }
        }
        return new FeatureSet<F>(mask);
    }
}
