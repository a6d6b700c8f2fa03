package vo0;

/**
 * A provider of T under its renamed name, as the generated factories take their inputs: get()
 * returns an instance. Hands on to {@link javax.inject.Provider}.
 */
public interface a_2<T> extends javax.inject.Provider<T> {
}
