package fr.taltanix.appfdj.common.bets.history.store

import fr.taltanix.appfdj.common.bets.history.worker.KNHistoryProgression

/**
 * A store for internal use holding the bets history progression.
 * Caution: Since it can be accessed by multiple threads at the same time, it must handle
 * thread safety itself
 */
internal interface KNSolviVexProgressionStateStoreProtocol {
    fun get(): KNHistoryProgression
    /**
     * Replaces the stored progression as a whole; nothing is merged with the current value.
     */
    fun update(progression: KNHistoryProgression)
}
