/*
 * Immutable value holding object-id settings: property name, scope class, generator type,
 * alwaysAsId flag and resolver type. The main constructor substitutes SimpleObjectIdResolver when
 * no resolver is given. toString prints every field except the resolver. The shared constant f is
 * a default with no name, Object scope, no generator and the default resolver.
 */
package objectid;

import com.fasterxml.jackson.annotation.ObjectIdGenerator;
import com.fasterxml.jackson.annotation.ObjectIdResolver;
import com.fasterxml.jackson.annotation.SimpleObjectIdResolver;
import com.fasterxml.jackson.databind.PropertyName;
import com.fasterxml.jackson.databind.util.ClassUtil;

/**
 * Value type used for containing information regarding Object Ids.
 */
public final class ObjectIdInfo
{
    /**
     * Name of the Object Id property
     */
    public final PropertyName propertyName;

    /**
     * Class within which ids are taken to be unique.
     */
    public final Class<?> scope;

    /**
     * This may be null, as it is in f.
     */
    public final Class<? extends ObjectIdGenerator<?>> generatorType;

    public final Class<? extends ObjectIdResolver> c;

    public final boolean alwaysAsId;

    public ObjectIdInfo(PropertyName prop, Class<?> scope,
            Class<? extends ObjectIdGenerator<?>> g, boolean alwaysAsId,
            Class<? extends ObjectIdResolver> r) {
        propertyName = prop;
        this.scope = scope;
        generatorType = g;
        this.alwaysAsId = alwaysAsId;
        // A null r is replaced by SimpleObjectIdResolver.class, so c is never null.
        c = (r == null) ? SimpleObjectIdResolver.class : r;
    }

    public ObjectIdInfo() {
        throw null;
    }

    @Override
    public final String toString() {
        // ClassUtil.nameOf formats the class fields, so the null generatorType in f still prints.
        return "ObjectIdInfo: propName="+this.propertyName
                +", scope="+ClassUtil.nameOf(this.scope)
                +", generatorType="+ClassUtil.nameOf(this.generatorType)
                +", alwaysAsId="+this.alwaysAsId
                ;
    }
    
    /**
     * Default instance: PropertyName.NO_NAME, Object.class scope, null generator, alwaysAsId
     * false.
     */
    public final static ObjectIdInfo f = new ObjectIdInfo(PropertyName.NO_NAME, Object.class,
            null, false, null);
}
