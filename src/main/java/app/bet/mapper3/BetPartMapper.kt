package app.bet.mapper3

import app.pack.model.PackPartModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPartModelProtocol

/**
 * Selection state is read from the nested part, which is also kept whole as data.
 */
private fun KNBetPartModelProtocol.toPartModel() = PackPartModel(
    amount = getBetPartAmount(),
    part = getBetPartMention(),
    selected = part.selected,
    data = part
)

fun List<KNBetPartModelProtocol>.toPartModels()
        = map { it.toPartModel() }
