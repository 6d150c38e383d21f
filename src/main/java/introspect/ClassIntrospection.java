/*
 * Abstract holder for one Jackson JavaType, kept in classInfo; subclasses supply the annotated
 * classes, the bean property definitions and the member format settings for that type.
 */
package introspect;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.introspect.BeanPropertyDefinition;

import java.util.List;

public abstract class ClassIntrospection {
    public final JavaType classInfo;

    public ClassIntrospection(JavaType valueType) {
        this.classInfo = valueType;
    }

    public abstract Class<?>[] getAnnotatedClasses();

    public abstract List<BeanPropertyDefinition> getProperties();

    public abstract JsonFormat.Value getMemberInfo();
}
