/*
 * Maps a rewatch summary to its UI model: the label plus a button. The button's enum ID is turned
 * into an Int icon through toButtonId, and its route is copied unchanged.
 */
package minetia

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryButtonEnum
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryButtonModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNMineTiaRewatchGameSummaryModelProtocol
import fr.taltanix.apps.maitre.tiles.base.model.ButtonModel
import resources.ResourceIds.REWATCH_BINGO
import app.summary.RewatchGameSummaryModel

fun KNMineTiaRewatchGameSummaryModelProtocol.toRewatchGameSummaryModel() =
    RewatchGameSummaryModel(
        label = mineTiaRewatchGameSummaryLabel,
        button = mineTiaRewatchGameSummaryButton.toButtonModel()
    )

fun KNMineTiaRewatchGameSummaryButtonModelProtocol.toButtonModel() = ButtonModel(
    label = mineTiaRewatchGameSummaryButtonLabel,
    icon = mineTiaRewatchGameSummaryButtonID.toButtonId(),
    routing = mineTiaRewatchGameSummaryButtonRoute
)

/**
 * The when covers every enum value, so adding a button type stops compiling until it gets a
 * branch. BINGO_REWATCH maps to the REWATCH_BINGO resource.
 */
fun KNMineTiaRewatchGameSummaryButtonEnum.toButtonId(): Int = when (this) {
    KNMineTiaRewatchGameSummaryButtonEnum.BINGO_REWATCH -> REWATCH_BINGO
    //TODO: replace by constant Resource when implemented
    KNMineTiaRewatchGameSummaryButtonEnum.GAMIFICATION_PROGRESSION -> 0
}
