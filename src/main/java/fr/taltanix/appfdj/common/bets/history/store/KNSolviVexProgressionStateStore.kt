/*
 * Keeps one history progression in an AtomicReference, starting from the default progression; get
 * returns the latest value and update replaces it whole, so the last writer wins.
 */
package fr.taltanix.appfdj.common.bets.history.store

import fr.taltanix.appfdj.common.bets.history.worker.KNHistoryProgression
import fr.taltanix.appfdj.common.bets.history.worker.default

import java.util.concurrent.atomic.AtomicReference

internal class KNSolviVexProgressionStateStore:KNSolviVexProgressionStateStoreProtocol {

    private val progression = AtomicReference(KNHistoryProgression.default())

    override fun get(): KNHistoryProgression = progression.get()
    override fun update(progression: KNHistoryProgression) {
        this.progression.set(progression)
    }
}
