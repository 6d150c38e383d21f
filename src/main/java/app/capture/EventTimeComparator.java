/*
 * Orders NameTimestamp objects by ascending timestamp, returning 0 for equal stamps; any other
 * element type throws ClassCastException at the cast.
 */
package app.capture;

import java.util.Comparator;

public final class EventTimeComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        NameTimestamp nameTimestamp = (NameTimestamp) obj;
        NameTimestamp nameTimestamp2 = (NameTimestamp) obj2;
        long timestamp = nameTimestamp.timestamp;
        long timestamp2 = nameTimestamp2.timestamp;
        if (timestamp < timestamp2) {
            return -1;
        }
        return timestamp == timestamp2 ? 0 : 1;
    }
}
