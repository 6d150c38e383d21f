/*
 * Filters creator methods: it accepts any that do not take exactly one String parameter, and one
 * that does only when its creator mode is PROPERTIES; single-String creators in any other mode are
 * rejected.
 */
package serialization;

import java.util.function.Predicate;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.databind.introspect.AnnotatedAndMetadata;
import com.fasterxml.jackson.databind.introspect.AnnotatedMethod;

public final class SingleStringPropertyFilter implements Predicate<AnnotatedAndMetadata<AnnotatedMethod, JsonCreator.Mode>> {

	@Override
	public final boolean test(AnnotatedAndMetadata<AnnotatedMethod, JsonCreator.Mode> propertyHolder) {
		return propertyHolder.annotated.getRawParameterTypes().length != 1 ||
				propertyHolder.annotated.getRawParameterType(0) != String.class ||
				propertyHolder.metadata == JsonCreator.Mode.PROPERTIES;
	}

}
