package app.bet.mapper3

import bets.mapper.toRecapCodesModels
import fr.taltanix.appfdj.common.bets.rtg.creation.model.recap.KNBetRecapModelProtocol
import fr.taltanix.apps.maitre.bet.model.GridTitleModel
import fr.taltanix.apps.maitre.ui.base.model.CodesModel

fun KNBetRecapModelProtocol.toCodesModels(): List<CodesModel>? {
    // MyMillion codes are passed before raffle codes, which fixes their order in the result.
    return listOfNotNull(betRecapMyMillionCodes, betRecapRaffleCodes).toRecapCodesModels()
}

fun KNBetRecapModelProtocol.toMultichancesGridTitle(): GridTitleModel? {
    // With no multichances mention there is no title, so null is returned.
    return betRecapMultichancesGridsMention?.let {
        GridTitleModel(
            it.labelTitle,
            it.labelValue
        )
    }
}

fun KNBetRecapModelProtocol.toGridTitle(): GridTitleModel {
    return GridTitleModel(betRecapTitle, betRecapGridsMention)
}
