/*
 * Maps two rejected-grids sources, the CaldaRio confirmation and the MineTia details, into the
 * same RejectedGridModel. Both copy the title, the explanation and the mention, which becomes the
 * description. Both convert each grid with toSimpleGridModel and keep list order.
 */
package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNMineTiaRejectedGridsModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioRejectedGridsModelProtocol
import fr.taltanix.apps.maitre.common.model.RejectedGridModel
import grid.mapping.toSimpleGridModel

fun KNCaldaRioRejectedGridsModelProtocol.toConfirmRejectedGridsModel() = RejectedGridModel(
    title = caldaRioRejectedGridsTitle,
    description = caldaRioRejectedGridsMention,
    explanationData = caldaRioRejectedGridsExplanation,
    grids = caldaRioRejectedGridsItems.map { it.toSimpleGridModel() }
)

fun KNMineTiaRejectedGridsModelProtocol.toRejectedGridsModel() = RejectedGridModel(
    title = mineTiaRejectedGridsTitle,
    description = mineTiaRejectedGridsMention,
    explanationData = mineTiaRejectedGridsExplanation,
    grids = mineTiaRejectedGridsItems.map { it.toSimpleGridModel() }
)
