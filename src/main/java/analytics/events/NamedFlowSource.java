package analytics.events;

/**
 * Pairs a coroutine flow with a name that identifies it.
 */
public interface NamedFlowSource<T> {
    kotlinx.coroutines.flow.Flow<T> getFlow();

    String getName();
}
