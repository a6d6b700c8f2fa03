package supply;

/**
 * A supplier of T: get() returns a value. Hands on to {@link java.util.function.Supplier}.
 */
public interface Supplier<T> extends java.util.function.Supplier<T> {
}
