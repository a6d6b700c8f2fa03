/*
 * Keeps decoders grouped into named buckets and returns the ones that fit a pair of data and
 * resource classes. register appends an entry to its bucket and adds a new bucket name to the end
 * of the order. Both lookups walk the buckets in bucketNames order, and the entries in each bucket
 * in registration order. setBucketOrder reorders buckets only and leaves the entries alone. Every
 * public method is synchronized on the instance.
 */
package engine.cache;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import w9.i_2;

public class DecoderRegistry {
    private final List<String> bucketNames = new ArrayList<>();
    private final Map<String, List<Entry<?, ?>>> entriesByBucket = new HashMap<>();

    /**
     * A name seen for the first time goes to the end of the lookup order.
     */
    private synchronized List<Entry<?, ?>> getBucket(String bucketName) {
        if (!bucketNames.contains(bucketName)) {
            bucketNames.add(bucketName);
        }
        List<Entry<?, ?>> entries = entriesByBucket.get(bucketName);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByBucket.put(bucketName, entries);
        }

        return entries;
    }

    public synchronized <T, R> void register(
            String bucketName, i_2<T, R> decoder, Class<T> dataClass, Class<R> resourceClass) {
        getBucket(bucketName).add(new Entry<>(dataClass, resourceClass, decoder));
    }

    public synchronized <T, R> List<i_2<T, R>> getDecoders(
            Class<T> dataClass, Class<R> resourceClass) {
        List<i_2<T, R>> result = new ArrayList<>();
        for (String bucketName : bucketNames) {
            List<Entry<?, ?>> entries = entriesByBucket.get(bucketName);
            // setBucketOrder can list names that were never registered, and such names have no
            // list.
            if (entries == null) {
                continue;
            }

            for (Entry<?, ?> entry : entries) {
                // Example: an entry for (Object, String) matches a query for (Integer,
                // CharSequence), since Object is assignable from Integer and CharSequence from
                // String, but a query for (Integer, StringBuilder) does not match.
                if (entry.handles(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked")
                    Entry<T, R> castEntry = (Entry<T, R>) entry;
                    // A decoder registered twice, or under two buckets, is returned once per
                    // registration.
                    result.add(castEntry.decoder);
                }
            }
        }

        return result;
    }

    public synchronized <T, R> List<Class<R>> getResourceClasses(
            Class<T> dataClass, Class<R> resourceClass) {
        List<Class<R>> result = new ArrayList<>();
        for (String bucketName : bucketNames) {
            List<Entry<?, ?>> entries = entriesByBucket.get(bucketName);
            if (entries == null) {
                continue;
            }

            for (Entry<?, ?> entry : entries) {
                if (entry.handles(dataClass, resourceClass)) {
                    @SuppressWarnings("unchecked")
                    Entry<T, R> castEntry = (Entry<T, R>) entry;
                    // Unlike getDecoders, duplicates are dropped here, so each resource class
                    // appears once, at its first matching position.
                    if (!result.contains(castEntry.resourceClass)) {
                        result.add(castEntry.resourceClass);
                    }
                }
            }
        }

        return result;
    }

    /**
     * Example: with order [a, b, c] and bucketOrder [c, x], the result is [c, x, a, b]. The given
     * names come first, then any earlier names not mentioned, in their old relative order.
     */
    public synchronized void setBucketOrder(List<String> bucketOrder) {
        List<String> previousBucketNames = new ArrayList<>(bucketNames);
        bucketNames.clear();

        for (String bucketName : bucketOrder) {
            bucketNames.add(bucketName);
        }

        for (String bucketName : previousBucketNames) {
            if (!bucketOrder.contains(bucketName)) {
                bucketNames.add(bucketName);
            }
        }


    }

    private static class Entry<T, R> {

        private final Class<T> dataClass;

        @SuppressWarnings("WeakerAccess")
        final Class<R> resourceClass;

        @SuppressWarnings("WeakerAccess")
        final i_2<T, R> decoder;

        public Entry(Class<T> dataClass, Class<R> resourceClass, i_2<T, R> decoder) {
            this.dataClass = dataClass;
            this.resourceClass = resourceClass;
            this.decoder = decoder;
        }

        public boolean handles(Class<?> dataClass, Class<?> resourceClass) {
            return this.dataClass.isAssignableFrom(dataClass)
                    && resourceClass.isAssignableFrom(this.resourceClass);
        }
    }
}
