package json.tree;

import typetoken.TypeToken;

/**
 * Creates type adapters for set of related types.
 *
 */
@SuppressWarnings("unused")
public interface TypeAdapterFactory {
    /**
     * @param carouselMapper the carouselMapper that can be used to obtain additional
     * {@link TypeAdapter} instances.
     * @param type the type to create the type adaptor for.
     * @return a {@link TypeAdapter} for the given {@code type}.
     */
    <T> TypeAdapter<T> create(CarouselMapper carouselMapper, TypeToken<T> type);
}
