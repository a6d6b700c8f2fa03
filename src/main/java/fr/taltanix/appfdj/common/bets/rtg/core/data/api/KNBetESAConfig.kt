package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field has a default, so keys missing from the JSON decode as an empty string or empty
 * list; weekCounts is still decoded but stays private.
 */
@Serializable
data class KNBetESAConfig (
    /** Short name of this configuration */
    @SerialName("short_name")
    val name: String? = "",

    /** The day counts */
    @SerialName("day_counts")
    val dayCounts: List<Int> = listOf(),

    /** The week counts */
    @SerialName("week_counts")
    private val weekCounts: List<Int> = listOf(),

    /** ESA bet type allowed by this configuration */
    @SerialName("bet_types")
    val betTypes: List<KNBetType> = listOf(),

    /** Stake levels **/
    @SerialName("stake_amounts")
    val stakeAmounts: List<KNStakeAmount> = listOf(),

    /** Planifications of this configuration **/
    @SerialName("planifications")
    val planifications: List<KNPlanification> = listOf()
    )
