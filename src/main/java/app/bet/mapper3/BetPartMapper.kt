package app.bet.mapper3

import app.pack.model.PackPartModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPartModelProtocol

/**
 * Selection state is read from the nested part, which is also kept whole as partModel.
 */
private fun KNBetPartModelProtocol.toPartModel() = PackPartModel(
    number = betPartAmount,
    mention = betPartMention,
    selected = part.selected,
    partModel = part
)

fun List<KNBetPartModelProtocol>.toPartModels()
        = map { it.toPartModel() }
