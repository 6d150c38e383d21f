package objectid;

import T3.K_2;
import T3.N_2;
import T3.P_2;

/**
 * Value type used for containing information regarding Object Ids.
 */
public final class ObjectIdInfo
{
    /**
     * Name of the Object Id property
     */
    public final a4.t_2 propertyName;

    public final Class<?> scope;

    public final Class<? extends K_2<?>> generatorType;

    public final Class<? extends N_2> c;

    public final boolean alwaysAsId;

    public ObjectIdInfo(a4.t_2 prop, Class<?> scope,
            Class<? extends K_2<?>> g, boolean alwaysAsId,
            Class<? extends N_2> r) {
        propertyName = prop;
        this.scope = scope;
        generatorType = g;
        this.alwaysAsId = alwaysAsId;
        // A null r is replaced by P_2.class, so c is never null.
        c = (r == null) ? P_2.class : r;
    }

    public ObjectIdInfo() {
        // This constructor always throws, so it never yields an instance.
        throw null;
    }

    @Override
    public final String toString() {
        // The field c is not included in the text.
        return "ObjectIdInfo: propName="+this.propertyName
                +", scope="+s4.i_2.y(this.scope)
                +", generatorType="+s4.i_2.y(this.generatorType)
                +", alwaysAsId="+this.alwaysAsId
                ;
    }
    
    /**
     * Shared default with Object scope, no generator type and alwaysAsId false.
     */
    public final static ObjectIdInfo f = new ObjectIdInfo(a4.t_2.e, Object.class,
            null, false, null);
}
