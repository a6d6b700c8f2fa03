/*
 * Defines how callers read bet configuration for a game: its properties, its multiples, the
 * smallest and largest combinations, and lookups by KNCount. fetchBetConfig must succeed before
 * the multiples-based members return data. Its defaults let a caller write fetchBetConfig() for a
 * cached load with no announces.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetException
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetMultipleConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

/**
 * Worker de configuration des paris.
 */
/* RTG */ interface KNBetConfigWorkerProtocol {

    /**
     * Not nullable, unlike the multiples-based members.
     */
    val gameConfig: KNBetConfigProxy

    /**
     * Empty, not null, when no state config is stored.
     */
    val multiplesConfig: List<KNBetMultipleConfigProxy>

    val minCombiNumbers: KNCount?

    val minCombiSpecials: KNCount?

    val maxCombiNumbers: KNCount?

    val maxCombiSpecials: KNCount?

    suspend fun fetchBetConfig(
        announces: List<KNDrawAnnounceProxy>? = emptyList(),
        nextDrawsEuml: List<KNDrawAnnounceProxy>? = null,
        reset: Boolean = false): KNResult<KNBetStateConfigProxy, KNBetException.KNConfigException>

    /**
     * Returns the multiple whose count equals the given one, or null when none matches.
     */
    fun getCount(count: KNCount?): KNBetMultipleConfigProxy?

    fun getSimple(count: KNCount): Int

    /**
     * The amount of the matching multiple, or 0L when none matches.
     */
    fun getBet(count: KNCount): Long

    /**
     * Every count with exactly the given number of numbers; the list is empty when nothing
     * matches.
     */
    fun getCombiNumbers(numbers: Int): List<KNCount>

    /**
     * Every count with exactly the given number of specials.
     */
    fun getCombiSpecials(specials: Int): List<KNCount>

  /* RTG */  companion object {
    }

}
