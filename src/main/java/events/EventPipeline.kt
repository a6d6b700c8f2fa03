/*
 * Maps raw events through enrichment, compression and encryption in that order, each stage taking
 * the previous stage's output.
 */
package events

import crash.report.RawEvent
import event.EventCompressor
import event.EventEncryptor
import event.EventEnricher
import mapping.EventMapper

class EventPipeline(
    private val urlProcessor: EventEnricher,
    private val eventCompressor: EventCompressor,
    private val encryptor: EventEncryptor,
) : EventMapper {
    override fun map(rawEvent: RawEvent): RawEvent? {
        // Code 399 returns null and is dropped; 400 and above continue.
        if (rawEvent.code < 400) {
            return null
        }

        return rawEvent
            .let { urlProcessor.enrich(it) }
            .let { eventCompressor.compress(it) }
            .let { encryptor.encrypt(it) }
    }
}
