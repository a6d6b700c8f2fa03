/*
 * Holds one summary entry made of an optional label and a button. Each read of the button property
 * builds a new button model from the stored id, button label and action.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNAction

class KNMineTiaRewatchGameSummaryModel(
    private val id: KNMineTiaRewatchGameSummaryButtonEnum,
    private val buttonLabel: String,
    private val action: KNAction,
    private val label: String? = null
) : KNMineTiaRewatchGameSummaryModelProtocol {

    override val mineTiaRewatchGameSummaryLabel: String?
        get() = label

    override val mineTiaRewatchGameSummaryButton: KNMineTiaRewatchGameSummaryButtonModelProtocol
        get() = KNMineTiaRewatchGameSummaryButtonModel(id, buttonLabel, action)
}
