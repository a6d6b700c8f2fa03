package json.tree;

import java.util.Map;
import java.util.Set;

import jsonutil.OrderedMap;

/**
 * A Json Object.
 *
 */
@SuppressWarnings("unused")
public final class JsonObject extends JsonElement {

    private final OrderedMap<String, JsonElement> members = new OrderedMap<>();

    @Override
    public boolean equals(Object o) {
        // Two objects are equal exactly when their member maps are equal, regardless of identity.
        return o == this || (o instanceof JsonObject && ((JsonObject) o).members.equals(members));
    }

    @Override
    public int hashCode() {
        return members.hashCode();
    }

    /**
     * Adds a member, which is a name-value pair, to self. A {@code null} value is stored as
     * {@link JsonNull#INSTANCE}.
     *
     * @param name member name
     * @param element member value
     */
    @SuppressWarnings("WeakerAccess")
    public void add(String name, JsonElement element) {
        // A null value is replaced, so members never stores null and iteration always sees
        // JsonNull.INSTANCE instead.
        members.put(name, element == null ? JsonNull.INSTANCE : element);
    }

    public Set<Map.Entry<String, JsonElement>> getEntries() {
        return members.entrySet();
    }
}
