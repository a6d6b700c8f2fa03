package inject;

/**
 * A provider of T, as JSR-330 defines it: get() returns an instance. Hands on to
 * {@link javax.inject.Provider}.
 */
public interface Provider<T> extends javax.inject.Provider<T> {
}
