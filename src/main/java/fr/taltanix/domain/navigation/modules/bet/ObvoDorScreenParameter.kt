/*
 * Parcelable bundle of a pack's game bets, week count and grids; @Parcelize generates its parcel
 * code.
 */
package fr.taltanix.domain.navigation.modules.bet

import android.os.Parcelable

import fr.taltanix.domain.bet.data.model.bet.BetGrid

import kotlinx.parcelize.Parcelize

@Parcelize
data class ObvoDorScreenParameter(
    val packId: String,
    val bets: List<ObvoDorGameScreenParameter>,
    val weeksCount: Int,
    val betGrids: List<BetGrid>,
) : Parcelable
