package serialization;

import java.util.function.Predicate;

import objectid.MethodMember;
import objectid.PropertyHolder;
import annotations.Accessors;

public final class SingleStringPropertyFilter implements Predicate<PropertyHolder<MethodMember>> {

	@Override
	public final boolean test(PropertyHolder<MethodMember> propertyHolder) {
		// Passes every member except a single-String-parameter method, and lets even that through
		// in PROPERTIES mode.
		return propertyHolder.member.getParameterTypes().length != 1 ||
				propertyHolder.member.getParameterType(0) != String.class ||
				propertyHolder.mode == Accessors.Mode.PROPERTIES;
	}

}
