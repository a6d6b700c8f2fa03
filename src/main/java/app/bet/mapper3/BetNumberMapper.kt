package app.bet.mapper3

import app.pack.model.FlashBallModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol

/**
 * Value, selected and ball map onto label, selected and data.
 */
fun KNBetNumberModelProtocol.toNumberModel() = run {
    FlashBallModel(
        label = value,
        selected = selected,
        data = ball
    )
}

fun List<KNBetNumberModelProtocol>.toNumberModels()
        = map { it.toNumberModel() }
