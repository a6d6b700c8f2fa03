package json.tree;

import java.lang.reflect.Type;

/**
 * Interface for serializing Java objects to JsonElements.
 *
 */
@SuppressWarnings("unused")
public interface JsonSerializer<T> {
    /**
     * Serializes a value of type T.
     * @param src the source object.
     * @param typeOfSrc the actual type of the source object.
     * @param context serializer context to use for serialization.
     * @return the serialized object.
     */
    JsonElement serialize(T src, Type typeOfSrc, JsonSerializationContext context);
}
