package analytics.events;

/**
 * Pairs a flow of T with a name for that source.
 */
public interface NamedFlowSource<T> {
    ks0.g_2<T> getFlow();

    String getName();
}
