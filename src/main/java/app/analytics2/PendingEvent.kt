/*
 * Holds one pending analytics payload with its creation timestamp, an optional id, a sent flag,
 * and the four column names for these fields.
 */
package app.analytics2

internal class PendingEvent(
    val data: String,
    val timestamp: Long = System.currentTimeMillis(),
    id: Long? = null,
    sent: Boolean = false
) {

    var id: Long? = id
        private set
    var sent: Boolean = sent
    /**
     * Computed once at construction by checking only the first and last characters, so "{}" is
     * true but the contents are never parsed.
     */
    val isJson = data.startsWith("{") && data.endsWith("}")

    companion object PendingEventCompanion {
        private val columns = arrayOf(
            "_id", "data",
            "time", "isSent"
        )

        fun getColumns(): Array<String> {
            return columns
        }
    }

}
