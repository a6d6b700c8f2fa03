/*
 * Holds the bingo text list in memory: init replaces the whole list with a copy of the input, and
 * get returns the current list, which is empty until init is first called.
 */
package fr.taltanix.appfdj.common.bets.bingo.store

import fr.taltanix.appfdj.common.bets.bingo.data.api.KNBingoText
import java.util.concurrent.atomic.AtomicReference

internal class KNBetBingoConfigStore : KNBetBingoConfigStoreProtocol {

    private val configs = AtomicReference<List<KNBingoText>>(emptyList())

    override fun get(): List<KNBingoText> =
        configs.get()

    override fun init(texts: List<KNBingoText>) {
        configs.get().toMutableList().apply {
            clear()
            addAll(texts)
        }.toList().also {
            configs.set(it)
        }
    }
}
