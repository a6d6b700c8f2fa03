/*
 * Holds encoders by data class and returns the first registered one whose class equals the
 * requested class or is a supertype of it, or null if none does. Both methods lock the instance.
 */
package engine.cache;

import java.util.ArrayList;
import java.util.List;

import w9.j_2;

public class EncoderRegistry {
    private final List<Entry<?>> entries = new ArrayList<>();

    /**
     * Registration order decides the lookup: an encoder for Object registered first would be
     * returned for every class, hiding later, more specific ones.
     */
    public synchronized <Z> void register(Class<Z> dataClass, j_2<Z> encoder) {
        entries.add(new Entry<>(dataClass, encoder));
    }

    @SuppressWarnings("unchecked")
    public synchronized <Z> j_2<Z> getEncoder(Class<Z> dataClass) {
        int size = entries.size();
        for (int i = 0; i < size; i++) {
            Entry<?> entry = entries.get(i);
            if (entry.handles(dataClass)) {
                return (j_2<Z>) entry.encoder;
            }
        }

        return null;
    }

    private static final class Entry<T> {
        private final Class<T> type;
        @SuppressWarnings("WeakerAccess")
        final j_2<T> encoder;

        Entry(Class<T> type, j_2<T> encoder) {
            this.type = type;
            this.encoder = encoder;
        }

        boolean handles(Class<?> dataClass) {
            return type.isAssignableFrom(dataClass);
        }
    }
}
