package app.capture;

/**
 * The reflection helpers under the name some callers use; everything is ReflectionUtil's.
 */
public final class ReflectionUtils extends ReflectionUtil {
    private ReflectionUtils() {
    }
}
