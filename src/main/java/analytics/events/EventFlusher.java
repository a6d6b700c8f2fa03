/*
 * A contract for something that takes event batches and flushes them on request.
 */
package analytics.events;

public interface EventFlusher {
    void submit(EventBatch eventBatch);
    void flush();
}
