package json.tree;

/**
 * Defines the expected format for a {@code long} or {@code Long} type when it is serialized.
 */
public enum LongSerializationPolicy {
    /**
     * Both constants have empty bodies, so this enum carries no behaviour of its own.
     */
    DEFAULT {
    },

    STRING {
    }

}
