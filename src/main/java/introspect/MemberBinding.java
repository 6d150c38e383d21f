package introspect;

import config.BaseConfig;
import config.ConfigContext;

import objectid.MemberAccessor;

import settings.Formats.FormatValue;
import settings.Inclusions.InclusionValue;

import util.Nameable;

import java.io.Serializable;

public interface MemberBinding extends Nameable {
    public static final FormatValue EMPTY_RESULT = new FormatValue();
    /**
     * This is evaluated when the interface is initialized, so InclusionValue is loaded at the same
     * time.
     */
    public static final boolean initialized = initialize();

    PropertyKey getPropertyName();

    FormatValue resolveAnnotations(ConfigContext<?> context, Class<?> clsRawType);

    SessionConfig getPropertyMetadata();

    ValueType getType();

    MemberAccessor getAccessor();

    InclusionValue resolveValueSerializer(ConfigContext<?> context, Class<?> clsRawType);

    static boolean initialize() {
        // reading the field makes sure its class is initialized
        InclusionValue none = InclusionValue.NONE;
        return true;
    }

    /**
     * Holds one property's name, type, accessor and metadata, all final.
     */
    class MemberBindingImpl implements MemberBinding, Serializable {
        public final MemberAccessor accessor;
        public final SessionConfig metadata;
        public final PropertyKey propertyName;
        public final ValueType rawType;

        public MemberBindingImpl(PropertyKey propertyName,
                                 ValueType valueType,
                                 PropertyKey propertyName2,
                                 MemberAccessor memberAccessor,
                                 SessionConfig sessionConfig) {
            this.propertyName = propertyName;
            this.rawType = valueType;
            this.metadata = sessionConfig;
            this.accessor = memberAccessor;
        }

        @Override
        public final PropertyKey getPropertyName() {
            return this.propertyName;
        }

        @Override
        public final FormatValue resolveAnnotations(ConfigContext<?> context, Class<?> cls) {
            // Starts from the class-level annotations for cls. Member annotations are merged in
            // only when both an introspector and an accessor exist; otherwise the class-level
            // value is returned as is.
            FormatValue result = context.getClassAnnotations(cls);
            AnnotationIntrospectorBase introspector = context.getIntrospector();
            if (introspector != null && accessor != null) {
                FormatValue merger = introspector.findAnnotations(accessor);
                if (merger != null) {
                    result = result.merge(merger);
                }
            }
            return result;
        }

        @Override
        public final SessionConfig getPropertyMetadata() {
            return this.metadata;
        }

        @Override
        public final String getName() {
            // The name is the value held by propertyName.
            return this.propertyName.value;
        }

        @Override
        public final ValueType getType() {
            return this.rawType;
        }

        @Override
        public final MemberAccessor getAccessor() {
            return this.accessor;
        }

        @Override
        public final InclusionValue resolveValueSerializer(ConfigContext<?> context, Class<?> cls) {
            InclusionValue valueConverter;
            // The context must be a BaseConfig, or the casts below throw ClassCastException. Both
            // the property's raw class and cls go through ensureType before the converter lookup.
            Class<?> cls2 = this.rawType.rawClass;

            ((BaseConfig) context).ensureType(cls2);
            ((BaseConfig) context).ensureType(cls);

            BaseConfig baseContext = (BaseConfig) context;
            InclusionValue converter = baseContext.converterCache.converter;
            if (converter == null) {
                valueConverter = converter;
            } else {
                valueConverter = converter;
            }

            AnnotationIntrospectorBase introspector = context.getIntrospector();
            // With no introspector or no accessor, the cached converter is returned unchanged.
            // Otherwise it is combined with the member's own converter.
            if (introspector == null || accessor == null) {
                return valueConverter;
            }
            return valueConverter.convert(introspector.findConverter(accessor));
        }

    }
}
