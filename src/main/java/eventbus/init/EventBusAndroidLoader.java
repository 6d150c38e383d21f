/*
 * Runs once, when the class is initialized: through reflection it creates an AndroidComponentsImpl
 * with its no-argument constructor, but only if android.os.Looper can be loaded and getMainLooper
 * returns a non-null looper. Every failure along the way is caught and ignored.
 */
package eventbus.init;

import java.lang.reflect.InvocationTargetException;

import org.greenrobot.eventbus.android.AndroidComponentsImpl;

public abstract class EventBusAndroidLoader {
    static {
        // The Android components are only loaded when a main looper is available.
        try {
            // The class is looked up by name, so on a JVM without Android classes a
            // ClassNotFoundException is thrown here and caught below.
            if (Class.forName("android.os.Looper").getDeclaredMethod("getMainLooper", new Class[0]).invoke(null, new Object[0]) != null) {
                try {
                    EventBusAndroidLoader loader = (EventBusAndroidLoader) (Object) AndroidComponentsImpl.class.getConstructor(new Class[0]).newInstance(new Object[0]);
                } catch (Throwable e) {
                }
            }
        } catch (ClassNotFoundException e2) {
        } catch (NoSuchMethodException e3) {
        } catch (IllegalAccessException e4) {
        } catch (InvocationTargetException e5) {
        }
    }
}
