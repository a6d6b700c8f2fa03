/*
 * Contract for storing bingo texts: init replaces the stored list and get reads it.
 */
package fr.taltanix.appfdj.common.bets.bingo.store

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText

interface KNBetBingoConfigStoreProtocol {
    fun get(): List<KNBingoText>
    fun init(texts: List<KNBingoText>)
}
