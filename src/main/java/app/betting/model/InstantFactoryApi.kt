/*
 * Pairs a player string with a nested Collector value in one record.
 */
package app.betting.model

data class InstantFactoryApi(
    val player: String,
    val collector: Collector
)
