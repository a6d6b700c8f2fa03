package app.bet.mapper3

import app.pack.model.LegalsMentionModel
import app.pack.model.PackClosedModel
import app.pack.model.PackContentModel
import app.pack.model.PackExplanationModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetMultichancesPackGridsModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPackClosedModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationMultichancesMentionModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationMultichancesModelProtocol

/**
 * Extension function to convert KNBetPreparationMultichancesModelProtocol to PackExplanationModel.
 */
fun KNBetPreparationMultichancesModelProtocol.toMultichancesModel() = PackExplanationModel(
    title = betPreparationMultichancesSubtitle,
    explanation = betPreparationMultichancesExplanation
)

/**
 * Extension function to convert KNBetPackClosedModelProtocol to PackClosedModel.
 */
private fun KNBetPackClosedModelProtocol.toPackClosedModel(): PackClosedModel {
    // The amount is optional and is read once into this local. When it is null, both price fields
    // are null instead of failing.
    val betPackClosedAmount = betPackClosedAmount
    // Grid counts map straight to PackContentModel. The play label comes from the button, but
    // packData carries the pack object itself, not a button action.
    return PackClosedModel(
        content = betPackClosedNbGrids.toMultichancesPackGridsModel(),
        amountLabel = betPackClosedAmount?.labelTitle,
        amountPrice = betPackClosedAmount?.labelValue,
        selection = betPackClosedPlay.validationLabelValue,
        packData = pack
    )
}

/**
 * Extension function to convert List<KNBetPackClosedModelProtocol> to
 * a list of PackClosedModel.
 */
fun List<KNBetPackClosedModelProtocol>.toPackClosedModels() = map { it.toPackClosedModel() }

/**
 * Extension function to convert KNBetMultichancesPackGridsModelProtocol to
 * PackContentModel.
 */
fun KNBetMultichancesPackGridsModelProtocol.toMultichancesPackGridsModel() = PackContentModel(
    nbCodesSuffix = nbCodesSuffix,
    nbCodesValue = nbCodesValue,
    nbSimpleGridsSuffix = nbSimpleGridsSuffix,
    nbSimpleGridsValue = nbSimpleGridsValue,
    separator = separator,
    title = title
)

/**
 * Extension function to convert KNBetPreparationMultichancesMentionModelProtocol to
 * LegalsMentionModel: the mention text, and the rule a tap on its links routes to.
 */
fun KNBetPreparationMultichancesMentionModelProtocol.toMultichancesMention() = LegalsMentionModel(
    label = betPreparationMultichancesMentionValue,
    routing = betPreparationMultichancesMentionRouting
)
