package app.bet.mapper3

import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetTotalBetModelProtocol

/**
 * Extension function to convert [KNBetTotalBetModelProtocol] to [TotalBetModel].
 */
fun KNBetTotalBetModelProtocol.toTotalBetModel(): TotalBetModel =
    TotalBetModel(
        label = betTotalBetTitle,
        annotation = betTotalBetAnnotation,
        price = betTotalBetAmount
    )
