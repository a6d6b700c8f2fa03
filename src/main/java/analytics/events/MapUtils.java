/*
 * Puts two int values into a map under two keys, boxed as Integer; if both keys are equal, the
 * second value wins.
 */
package analytics.events;

import java.util.HashMap;

public final class MapUtils {

    public static void putIntPairs(int firstValue, HashMap map, String firstKey, int secondValue, String secondKey) {
        map.put(firstKey, Integer.valueOf(firstValue));
        map.put(secondKey, Integer.valueOf(secondValue));
    }
}
