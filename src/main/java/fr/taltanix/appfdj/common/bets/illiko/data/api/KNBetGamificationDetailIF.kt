/*
 * Serializable gamification balance entry; value falls back to 0 when absent.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBetGamificationDetailIF(
    val value: Int = 0
)
