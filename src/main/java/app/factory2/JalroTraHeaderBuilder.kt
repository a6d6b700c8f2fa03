/*
 * Builds a six-field, semicolon-separated header: three fixed constants, the formatted timestamp,
 * the device id and the JWT, with no trailing separator.
 */
package app.factory2

import app.ticket2.formatTimestamp
import java.time.OffsetDateTime

class JalroTraHeaderBuilder {

    // Header fields: version;seller;message type;timestamp;device id;JWT
    fun buildHeader(jwt: String, offsetDateTime: OffsetDateTime, deviceId: String?): String {

        return buildString {
            append("$SALES_POINT_VERSION;")
            append("$SALES_POINT_SELLER;")
            append("$SALES_POINT_MESSAGE_TYPE;")
            append(formatTimestamp(offsetDateTime))
            append(";")
            // A null deviceId is written as the text null, so the field count stays six.
            append(deviceId)
            append(";")
            append(jwt)
        }
    }

    companion object {
        private const val SALES_POINT_VERSION = "1"
        private const val SALES_POINT_SELLER = "ACME"
        private const val SALES_POINT_MESSAGE_TYPE = "IDJ"
    }

}
