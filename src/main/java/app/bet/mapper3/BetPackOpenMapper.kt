/*
 * Builds a PartsDetailModel from an open pack: the parts detail supplies the title and value
 * labels, and the separate explanation getter supplies the explanation.
 */
package app.bet.mapper3

import app.pack.model.PartsDetailModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPackOpenModelProtocol

fun KNBetPackOpenModelProtocol.toPackOpenPartsModel(): PartsDetailModel {
    val betPackOpenPartsDetail = getBetPackOpenPartsDetail()
    return PartsDetailModel(
        parts = betPackOpenPartsDetail.labelTitle,
        selection = betPackOpenPartsDetail.labelValue,
        explanation = getBetPackOpenPartsDetailExplanation()
    )
}
