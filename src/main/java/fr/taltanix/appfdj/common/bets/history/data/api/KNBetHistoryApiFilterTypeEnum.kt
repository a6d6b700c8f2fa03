/*
 * Two bet-history filters, each carrying a type string equal to its name.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

enum class KNBetHistoryApiFilterTypeEnum(val type: String) {
    RECENT("RECENT"),
    LATE("LATE"),
}
