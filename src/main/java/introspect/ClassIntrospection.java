package introspect;

import objectid.PropertyEntry;

import settings.Formats.FormatValue;

import java.util.List;

/**
 * classInfo is fixed at construction. Subclasses supply annotated classes, properties and member
 * info for it.
 */
public abstract class ClassIntrospection {
    public final ValueType classInfo;

    public ClassIntrospection(ValueType valueType) {
        this.classInfo = valueType;
    }

    public abstract Class<?>[] getAnnotatedClasses();

    public abstract List<PropertyEntry> getProperties();

    public abstract FormatValue getMemberInfo();
}
