/*
 * Caches a LoadPath for each triple of data, resource and transcode classes. A null path is stored
 * as EMPTY_LOAD_PATH, so a null from get means no entry, while isEmptyPath recognizes an entry
 * recorded with no path. Lookups borrow one spare key object through cachedKey instead of
 * allocating a new one each time.
 */
package engine.cache;

import com.bumptech.glide.load.engine.DecodePath;
import com.bumptech.glide.load.engine.LoadPath;

import ja.g_2;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import scatter.a_2;
import ra.j_2;

public class LoadPathCache {
    private static final LoadPath<?, ?, ?> EMPTY_LOAD_PATH = new LoadPath(Object.class, Object.class, Object.class, Collections.singletonList(new DecodePath(Object.class, Object.class, Object.class, Collections.emptyList(), new g_2(), null)), null);

    private final a_2<j_2, LoadPath<?, ?, ?>> loadPaths = new a_2<>();

    private final AtomicReference<j_2> cachedKey = new AtomicReference<>();

    private j_2 getKey(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass) {
        // getAndSet(null) hands the spare key to one thread only; a concurrent caller finds null
        // and builds its own, so no two lookups share a key.
        j_2 key = cachedKey.getAndSet(null);
        if (key == null) {
            key = new j_2();
        }
        key.a(dataClass, resourceClass, transcodeClass);
        return key;
    }

    public <Data, TResource, Transcode> LoadPath<Data, TResource, Transcode> get(
            Class<Data> dataClass, Class<TResource> resourceClass, Class<Transcode> transcodeClass) {
        j_2 key = getKey(dataClass, resourceClass, transcodeClass);
        LoadPath<Data, TResource, Transcode> result;
        synchronized (loadPaths) {
            result = (LoadPath<Data, TResource, Transcode>) loadPaths.get(key);
        }
        // The key goes back into the slot after the lookup. put creates its own key with new, so
        // the object stored in loadPaths is never this reused one.
        cachedKey.set(key);
        return result;
    }

    public boolean isEmptyPath(LoadPath<?, ?, ?> path) {
        return EMPTY_LOAD_PATH.equals(path);
    }

    public void put(Class<?> dataClass, Class<?> resourceClass, Class<?> transcodeClass, LoadPath<?, ?, ?> path) {
        synchronized (loadPaths) {
            loadPaths.put(
                    new j_2(dataClass, resourceClass, transcodeClass), path == null ? EMPTY_LOAD_PATH : path);
        }
    }
}
