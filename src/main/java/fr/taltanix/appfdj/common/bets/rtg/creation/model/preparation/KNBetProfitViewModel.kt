/*
 * Holds one integer profit value, compared by value.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

data class KNBetProfitViewModel(val profit: Int)
