/*
 * Describes one bean property to Jackson: its name, declared type, accessor member and metadata,
 * and how its format and inclusion settings are resolved against a MapperConfig. MemberBindingImpl
 * stores these values as given. For both format and inclusion it starts from the config's default
 * and then applies any annotation found on the accessor through the config's
 * AnnotationIntrospector. The interface's static fields are set when the interface is initialized,
 * and that also loads JsonInclude.Value.
 */
package introspect;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.PropertyMetadata;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.introspect.AnnotatedMember;
import com.fasterxml.jackson.databind.util.Named;

import java.io.Serializable;

public interface MemberBinding extends Named {
    /**
     * A shared JsonFormat.Value made with the no-argument constructor, so it carries none of its
     * own settings.
     */
    public static final JsonFormat.Value EMPTY_RESULT = new JsonFormat.Value();
    /**
     * This is evaluated when the interface is initialized, so JsonInclude.Value is loaded at the same
     * time.
     */
    public static final boolean initialized = initialize();

    PropertyName getPropertyName();

    JsonFormat.Value resolveAnnotations(MapperConfig<?> context, Class<?> clsRawType);

    PropertyMetadata getPropertyMetadata();

    JavaType getType();

    AnnotatedMember getAccessor();

    JsonInclude.Value resolveValueSerializer(MapperConfig<?> context, Class<?> clsRawType);

    /**
     * Always returns true; its only effect is the call inside, which runs once when initialized is
     * assigned.
     */
    static boolean initialize() {
        // reading the field makes sure its class is initialized
        JsonInclude.Value none = JsonInclude.Value.empty();
        return true;
    }

    class MemberBindingImpl implements MemberBinding, Serializable {
        public final AnnotatedMember accessor;
        public final PropertyMetadata metadata;
        public final PropertyName propertyName;
        public final JavaType rawType;

        /**
         * valueType is stored as rawType and sessionConfig as metadata; getName later reads the
         * simple name from the first argument.
         */
        public MemberBindingImpl(PropertyName propertyName,
                                 JavaType valueType,
                                 PropertyName propertyName2,
                                 AnnotatedMember memberAccessor,
                                 PropertyMetadata sessionConfig) {
            this.propertyName = propertyName;
            this.rawType = valueType;
            this.metadata = sessionConfig;
            this.accessor = memberAccessor;
        }

        @Override
        public final PropertyName getPropertyName() {
            return this.propertyName;
        }

        @Override
        public final JsonFormat.Value resolveAnnotations(MapperConfig<?> context, Class<?> cls) {
            // Starts from the config's default format for cls; any value the annotation sets
            // replaces the matching default, and the rest stay as they are. For example, a default
            // with no shape plus an annotation with shape STRING gives shape STRING.
            JsonFormat.Value result = context.getDefaultPropertyFormat(cls);
            AnnotationIntrospector introspector = context.getAnnotationIntrospector();
            // With no introspector, no accessor, or no format found on the accessor, the default
            // for cls is returned unchanged.
            if (introspector != null && accessor != null) {
                JsonFormat.Value merger = introspector.findFormat(accessor);
                if (merger != null) {
                    result = result.withOverrides(merger);
                }
            }
            return result;
        }

        @Override
        public final PropertyMetadata getPropertyMetadata() {
            return this.metadata;
        }

        @Override
        public final String getName() {
            return this.propertyName.getSimpleName();
        }

        @Override
        public final JavaType getType() {
            return this.rawType;
        }

        @Override
        public final AnnotatedMember getAccessor() {
            return this.accessor;
        }

        @Override
        public final JsonInclude.Value resolveValueSerializer(MapperConfig<?> context, Class<?> cls) {
            JsonInclude.Value valueConverter;
            // The default inclusion for the property's raw class inside cls.
            Class<?> cls2 = this.rawType.getRawClass();

            // Passing both the containing class cls and the property's raw class lets the config
            // combine defaults for each into one inclusion value.
            JsonInclude.Value converter = context.getDefaultInclusion(cls, cls2);
            if (converter == null) {
                valueConverter = converter;
            } else {
                valueConverter = converter;
            }

            AnnotationIntrospector introspector = context.getAnnotationIntrospector();
            // With no introspector or no accessor, the default is returned unchanged. Otherwise the
            // member's own inclusion overrides it.
            if (introspector == null || accessor == null) {
                return valueConverter;
            }
            // Settings found on the accessor take priority over the defaults, and anything the
            // accessor leaves unset keeps its default.
            return valueConverter.withOverrides(introspector.findPropertyInclusion(accessor));
        }

    }
}
