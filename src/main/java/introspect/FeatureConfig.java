/*
 * Configuration object on top of BaseConfig that carries several feature bit sets next to the
 * shared base settings. The first constructor starts featureFlags at FEATURE_MASK and every other
 * feature int at zero. The copy constructor, reached through withFlags, keeps the view filter,
 * attributes, mix-in resolver and root-name lookup from its source. Serializer and deserializer
 * lookups both go through SerializerResolver: standard first, then custom, then a freshly built
 * serializer.
 */
package introspect;

import chains.AttributeChain;

import config.BaseConfig;
import config.ConfigContext;
import config.ConfigCore;
import config.NameRules;
import config.OverrideTable;
import config.ResolutionRules;

import factory.ConfigFactory;

import views.ViewFilter;

import objectid.MixinSource;
import objectid.ObjectSerializer;
import objectid.SerializerResolver;
import objectid.SerializerWrapper;

import util.ValueHandler;

public final class FeatureConfig extends BaseConfig<ClientConfig, FeatureConfig> {
    public final ResolutionRules mixInResolver;
    public final NameRules rootNameLookup;
    public final int formatFeatures;
    public final int generatorFeatures;
    public final int mapperFeatures;
    public final int parserFeatures;
    public final AttributeChain attributes;
    public final ViewFilter viewFilter;

    /**
     * Computed once, when the class is loaded, from ClientConfig.class; it is the starting value
     * of featureFlags.
     */
    public static final int FEATURE_MASK = ConfigContext.featureMask(ClientConfig.class);
    public final int featureFlags;

    public FeatureConfig(ConfigCore base, ConfigFactory ft, MixinSource str,
                         ValueHandler filterProvider, OverrideTable configOverrides,
                         ResolutionRules mixInResolver) {
        super(base, ft, str, filterProvider, configOverrides);
        // Starting at FEATURE_MASK means isEnabled is true for any ClientConfig whose mask shares
        // a bit with it; parser, generator, format and mapper features all start at zero.
        this.featureFlags = FEATURE_MASK;
        this.attributes = null;
        this.viewFilter = ViewFilter.NONE;
        this.rootNameLookup = null;
        this.mixInResolver = mixInResolver;
        this.parserFeatures = 0;
        this.generatorFeatures = 0;
        this.formatFeatures = 0;
        this.mapperFeatures = 0;
    }

    // Конструктор-копия для with
    public FeatureConfig(FeatureConfig src, long mapperFeatureFlags, int featureFlags, int parserFeatures, int generatorFeatures, int formatFeatures, int mapperFeatures) {
        // The long mapperFeatureFlags goes to BaseConfig and is separate from the int
        // mapperFeatures field kept here; both are carried into the new instance.
        super(src, mapperFeatureFlags);
        this.featureFlags = featureFlags;
        this.attributes = src.attributes;
        this.viewFilter = src.viewFilter;
        this.mixInResolver = src.mixInResolver;
        this.rootNameLookup = src.rootNameLookup;
        this.parserFeatures = parserFeatures;
        this.generatorFeatures = generatorFeatures;
        this.formatFeatures = formatFeatures;
        this.mapperFeatures = mapperFeatures;
    }

    @Override
    public final BaseConfig withFlags(long mapperFeatureFlags) {
        // Only the long flags passed to super change; featureFlags and all the int feature sets
        // are copied from this instance unchanged.
        return new FeatureConfig(this, mapperFeatureFlags, this.featureFlags, this.parserFeatures, this.generatorFeatures, this.formatFeatures, this.mapperFeatures);
    }

    public final boolean isEnabled(ClientConfig f) {
        // One shared bit is enough: with a mask of 0b0100 and featureFlags of 0b0110, the AND is
        // 0b0100, so the result is true.
        return (f.mask & featureFlags) != 0;
    }

    public final SerializerWrapper findSerializerForType(ValueType valueType) {
        // The fallback order is standard, then custom, then build; build is given this as both the
        // config and the third argument, with false, and its result is wrapped.
        SerializerWrapper result = SerializerResolver.findStandard(this, valueType);
        if (result == null) {
            result = SerializerResolver.findCustom(this, valueType);
            if (result == null) {
                ObjectSerializer serializer = SerializerResolver.build(this, valueType, this, false);
                result = new SerializerWrapper(serializer);
            }
        }
        return result;
    }

    public final SerializerWrapper findDeserializerForType(ValueType valueType) {
        // The same three-step fallback as findSerializerForType, returning the same wrapper type.
        SerializerWrapper result = SerializerResolver.findStandard(this, valueType);
        if (result == null) {
            result = SerializerResolver.findCustom(this, valueType);
            if (result == null) {
                ObjectSerializer serializer = SerializerResolver.build(this, valueType, this, false);
                result = new SerializerWrapper(serializer);
            }
        }
        return result;
    }
}
