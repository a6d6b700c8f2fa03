package app.bet.mapper3

import app.pack.model.FlashBallModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol

/**
 * Value, selected and ball map onto number, active and background.
 */
fun KNBetNumberModelProtocol.toNumberModel() = run {
    FlashBallModel(
        number = value,
        active = selected,
        background = ball
    )
}

fun List<KNBetNumberModelProtocol>.toNumberModels()
        = map { it.toNumberModel() }
