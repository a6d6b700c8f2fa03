/*
 * Parcelable pair of point counts for a bet's gamification; both default to 0.
 */
package fr.taltanix.appfdj.common.bets.illiko.data.proxy

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class KNBetGamificationProxy(
    val totalPoints: Int = 0,
    val collectedPoints: Int = 0
) : AndroidParcel
