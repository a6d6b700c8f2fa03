/*
 * Carries one custom event for the tracker: a required title, an optional value and optional
 * string attributes, which trackBatchEvent copies into the event data. Two events are equal when
 * all three match.
 */
package app.tracking5

class BatchEventProxy(
    val eventTitle: String,
    val eventValue: String?,
    val eventAttributes: Map<String, String>?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BatchEventProxy) return false

        if (eventTitle != other.eventTitle) return false
        if (eventValue != other.eventValue) return false
        if (eventAttributes != other.eventAttributes) return false

        return true
    }

    override fun hashCode(): Int {
        var result = eventTitle.hashCode()
        // A null value or null attribute map hashes as 0, so absent fields still give a stable
        // hash.
        result = 31 * result + (eventValue?.hashCode() ?: 0)
        result = 31 * result + (eventAttributes?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "BatchProxy(eventTitle=$eventTitle, eventValue=$eventValue, eventAttributes=$eventAttributes)"
    }
}
