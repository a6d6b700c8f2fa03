/*
 * Returns a copy of a raw event that keeps each part only when the matching config flag is exactly
 * true. A null config nulls every field set here except the event name.
 */
package event

import com.solraren.android.core.features.config.model.JsonConfig
import crash.report.RawEvent
import mapping.Mapping
import utils.filterMap
import utils.transformMap

class EventConfigFilter {

    // Keeps the value only when its collection is enabled in the config
    private fun <T> valueIfEnabled(collectionEnabled: Boolean?, any: T) =
        any.takeIf { collectionEnabled == true }

    /**
     * Headers and parameters share one flag and go through the default mapping, while the excluded
     * variants are filled only when the filter list is non-empty.
     */
    fun applyApiErrors(rawEvent: RawEvent, conf: JsonConfig.ApiErrors?) = rawEvent.copy(
        eventName = rawEvent.eventName,
        payload = valueIfEnabled(conf?.c(), rawEvent.payload),
        encodedPayload = valueIfEnabled(conf?.d(), rawEvent.encodedPayload),
        headers = valueIfEnabled(conf?.e(), rawEvent.headers?.transformMap(Mapping.DEFAULT.transform())),
        parameters = valueIfEnabled(conf?.e(), rawEvent.parameters?.transformMap(Mapping.DEFAULT.transform())),
        excludedHeaders = valueIfEnabled(
            conf?.f()?.isNotEmpty() == true,
            rawEvent.headers?.filterMap(conf?.f())),
        excludedParameters = valueIfEnabled(
            conf?.f()?.isNotEmpty() == true,
            rawEvent.parameters?.filterMap(conf?.f())),
        extra = valueIfEnabled(conf?.b(), rawEvent.extra)
    )
}
