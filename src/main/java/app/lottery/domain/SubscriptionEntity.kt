/*
 * Subscription details, embedded as columns in each TicketEntity row.
 */
package app.lottery.domain

data class SubscriptionEntity (
    val duration: Int,
    val days: List<Int>?,
    val period: Period?
) {
    enum class Period {
        NOON,
        EVENING,
        NOON_EVENING
    }
}
