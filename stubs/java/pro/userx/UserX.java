// Stand-in for the UserX SDK's entry point (session recording, an analytics service not served by
// any registry): a plain stand-in that keeps what the app hands it and records nothing.
package pro.userx;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class UserX {
    private static String apiKey;
    private static String userId;
    private static boolean catchExceptions;
    private static Object yandexMap;
    private static final List<String> events = Collections.synchronizedList(new ArrayList<>());

    private UserX() {
    }

    public static void init(String key) {
        apiKey = key;
    }

    public static void setUserId(String id) {
        userId = id;
    }

    public static void setMediumVideoQuality() {
    }

    public static void setCatchExceptions(boolean enabled) {
        catchExceptions = enabled;
    }

    public static void addEvent(String name, Map<?, ?> attributes) {
        events.add(name + attributes);
    }

    public static void setYandexMap(Object mapView) {
        yandexMap = mapView;
    }
}
