/*
 * Immutable value holding an offset, a filter type and an end flag, compared by value.
 */
package fr.taltanix.appfdj.common.bets.history.worker

import fr.taltanix.appfdj.common.bets.history.data.api.KNBetHistoryApiFilterTypeEnum

data class KNHistoryProgression(
    val offset: Int,
    val type : KNBetHistoryApiFilterTypeEnum,
    val end: Boolean,
){
    companion object
}
