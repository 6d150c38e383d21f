package objectid;

import com.fasterxml.jackson.core.Version;
import com.fasterxml.jackson.databind.AnnotationIntrospector;
import com.fasterxml.jackson.databind.cfg.PackageVersion;

/**
 * Dummy "no-operation" introspector implementation.
 */
public abstract class NopIntrospector extends AnnotationIntrospector
{
    /**
     * Shared instance; the anonymous subclass lets the abstract class be instantiated.
     */
    public final static NopIntrospector instance = new NopIntrospector() {
        @Override
        public Version version() {
            return PackageVersion.VERSION;
        }
    };
}
