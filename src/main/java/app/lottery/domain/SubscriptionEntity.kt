package app.lottery.domain

/**
 * Embedded in TicketEntity, which reads subscription as null when all of these columns are null.
 */
data class SubscriptionEntity (
    val duration: Int,
    val days: List<Int>?,
    val period: Period2?
) {
    enum class Period2 {
        NOON,
        EVENING,
        NOON_EVENING
    }
}
