package app.analytics.enrich

import app.analytics2.Event
import app.analytics2.NameValidator
import app.lifecycle2.ContextPropertiesStorage

/**
 * Reconciles stored context properties with instance properties.
 *
 * The deduplication logic follows the rule: **stored properties serve as defaults**.
 * If an instance property already exists (exact normalised name match) on the event,
 * the stored value is **not** added.
 */
class ContextPropertyDeduplicator(
    private val contextPropertiesStorage: ContextPropertiesStorage,
) : EventProcessor {

    override fun process(events: List<Event>): List<Event> = events.map { event ->
        val existingKeys = event.properties.map { NameValidator.normalize(it.name) }
        // Stored properties are filtered only against the event, not against each other.
        val missing = contextPropertiesStorage.propertiesFor(event.name)
            .filter { NameValidator.normalize(it.name) !in existingKeys }
        // An event with nothing missing is returned as is, without a rebuild.
        if (missing.isEmpty()) event
        else event.toBuilder()
            .addProperties(missing)
            .build()
    }
}
