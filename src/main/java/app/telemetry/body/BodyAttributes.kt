/*
 * Lazily turns a raw event's request and response body bytes into BodyContent by decoding them as
 * UTF-8 text. A body of MAX_BODY_SIZE bytes or more yields null and is reported through the
 * telemetry sender instead.
 */
package app.telemetry.body

import app.telemetry.model.BodyContent
import crash.report.RawEvent

internal class BodyAttributes(
    event: RawEvent,
    telemetrySender: TelemetrySender
) {
    val bodyText: String? by lazy { event.responseBodyBytes()?.toString(Charsets.UTF_8) }

    val responseBody: BodyContent? by lazy {
        event.responseBodyBytes()?.let {
            // The check is strict less-than, so a body of exactly 64,000 bytes already counts as
            // too large.
            if (it.size < MAX_BODY_SIZE) {
                BodyContent(bodyText)
            } else {
                telemetrySender.track(
                    "response_body_attribute_max_size_exceeded",
                    (event.maxBodySize() ?: it.size).toLong(),
                    MAX_BODY_SIZE.toLong()
                )
                null
            }
        }
    }

    val requestBody: BodyContent? by lazy {
        event.requestBodyBytes()?.let {
            if (it.size < MAX_BODY_SIZE) {
                BodyContent(event.requestBodyBytes()?.toString(Charsets.UTF_8))
            } else {
                telemetrySender.track(
                    "request_body_attribute_max_size_exceeded",
                    (event.maxBodySize() ?: it.size).toLong(),
                    MAX_BODY_SIZE.toLong()
                )
                null
            }
        }
    }

    private companion object {
        const val MAX_BODY_SIZE = 64_000 // 64KB
    }
}
