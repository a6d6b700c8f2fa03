/*
 * Caches a list of classes for each triple of data, resource and transcode classes, and borrows
 * one spare key through cachedKey for lookups, as LoadPathCache does.
 */
package engine.cache;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import scatter.a_2;
import ra.j_2;

public class ResourceClassCache {
    private final AtomicReference<j_2> cachedKey = new AtomicReference<>();
    private final a_2<j_2, List<Class<?>>> classesByKey = new a_2<>();

    public List<Class<?>> get(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        List<Class<?>> result;
        j_2 key = cachedKey.getAndSet(null);
        if (key == null) {
            // When no spare key is free, a new one is built from the three classes; otherwise the
            // spare is passed them through key.a.
            key = new j_2(dataClass, resourceClass, transcodeClass);
        } else {
            key.a(dataClass, resourceClass, transcodeClass);
        }
        synchronized (classesByKey) {
            result = classesByKey.get(key);
        }
        cachedKey.set(key);
        return result;
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass,
        List<Class<?>> transcodeClasses) {
        synchronized (classesByKey) {
            // A fresh key is created here, so the stored key is never the spare one that get()
            // reuses.
            classesByKey.put(
                new j_2(dataClass, resourceClass, transcodeClass), transcodeClasses);
        }
    }
}
