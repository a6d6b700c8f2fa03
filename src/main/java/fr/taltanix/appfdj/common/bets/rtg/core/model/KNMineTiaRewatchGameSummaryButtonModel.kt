/*
 * Immutable button model for the rewatch game summary. It stores an identifier, a label and an
 * action given at construction, and returns each unchanged through the protocol getters, with no
 * logic of its own.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

class KNMineTiaRewatchGameSummaryButtonModel(
    private val id: KNMineTiaRewatchGameSummaryButtonEnum,
    private val label: String,
    private val action: KNAction
): KNMineTiaRewatchGameSummaryButtonModelProtocol {
    override val mineTiaRewatchGameSummaryButtonID: KNMineTiaRewatchGameSummaryButtonEnum
        get() {
            return this.id
        }

    override val mineTiaRewatchGameSummaryButtonLabel: String
        get() {
            return this.label
        }

    override val mineTiaRewatchGameSummaryButtonRoute: KNAction
        get() {
            return this.action
        }
}
