/*
 * Represents JSON null; all instances are equal and share one hash code, and JsonObject.add stores
 * the shared INSTANCE for null values.
 */
package json.tree;

/**
 * A Json Null Object.
 *
 */
@SuppressWarnings("unused")
public final class JsonNull extends JsonElement {

    @Deprecated
    public JsonNull() {
    }

    @Override
    public boolean equals(Object o) {
        return (this == o) || o instanceof JsonNull;
    }

    @Override
    public int hashCode() {
        return JsonNull.class.hashCode();
    }

    public final static JsonNull INSTANCE = new JsonNull();
}
