package objectid;

/**
 * Dummy "no-operation" introspector implementation.
 */
public abstract class NopIntrospector extends a4.a_2
{
    /**
     * Shared instance; the empty anonymous subclass lets the abstract class be instantiated.
     */
    public final static NopIntrospector instance = new NopIntrospector() { };
}
