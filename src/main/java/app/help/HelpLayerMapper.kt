/*
 * Turns server explanation items into help-layer display items for one game type. Heading, body
 * and footer text pass through unchanged. An image item is resolved first to a game-specific
 * static icon and, failing that, to a Lottie animation id; if neither resolves, the item is
 * dropped from the list. The list extension and the object method share one path, since the object
 * only forwards to the extension.
 */
package app.help

import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationImageEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationImageEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import res.ExplanationIconIds
import res.ShakeIconIds

/**
 * Only five bet explanation images have game-specific icons, and each covers only some games:
 * ABO_PERIOD has no SUPER_LOTO or LOTO_NOEL icon and the other four have no KENO icon, so those
 * pairs and every other image yield null.
 */
fun KNExplanationImageEnum.imageResId(gameType: KNGameTypeEnum): Int? =
    when (this) {
        KNBetExplanationImageEnum.ABO_PERIOD ->
            when (gameType) {
                KNGameTypeEnum.LOTO -> ExplanationIconIds.aboPeriodLoto
                KNGameTypeEnum.EUROMILLIONS -> ExplanationIconIds.aboPeriodEuromillions
                KNGameTypeEnum.KENO -> ExplanationIconIds.aboPeriodKeno
                else -> null
            }
        KNBetExplanationImageEnum.MULTIPLE ->
            when (gameType) {
                KNGameTypeEnum.LOTO -> ExplanationIconIds.multipleLoto
                KNGameTypeEnum.EUROMILLIONS -> ExplanationIconIds.multipleEuromillions
                KNGameTypeEnum.SUPER_LOTO -> ExplanationIconIds.multipleSuperLoto
                KNGameTypeEnum.LOTO_NOEL -> ExplanationIconIds.multipleLotoNoel
                else -> null
            }
        KNBetExplanationImageEnum.MULTICHANCES_PACKS ->
            when (gameType) {
                KNGameTypeEnum.LOTO -> ExplanationIconIds.multichancesPacksLoto
                KNGameTypeEnum.EUROMILLIONS -> ExplanationIconIds.multichancesPacksEuromillions
                KNGameTypeEnum.SUPER_LOTO -> ExplanationIconIds.multichancesPacksSuperLoto
                KNGameTypeEnum.LOTO_NOEL -> ExplanationIconIds.multichancesPacksLotoNoel
                else -> null
            }
        KNBetExplanationImageEnum.MULTICHANCES_PARTS ->
            when (gameType) {
                KNGameTypeEnum.LOTO -> ExplanationIconIds.multichancesPartsLoto
                KNGameTypeEnum.EUROMILLIONS -> ExplanationIconIds.multichancesPartsEuromillions
                KNGameTypeEnum.SUPER_LOTO -> ExplanationIconIds.multichancesPartsSuperLoto
                KNGameTypeEnum.LOTO_NOEL -> ExplanationIconIds.multichancesPartsLotoNoel
                else -> null
            }
        KNBetExplanationImageEnum.MULTICHANCES_SELECTION ->
            when (gameType) {
                KNGameTypeEnum.LOTO -> ExplanationIconIds.multichancesSelectionLoto
                KNGameTypeEnum.EUROMILLIONS -> ExplanationIconIds.multichancesSelectionEuromillions
                KNGameTypeEnum.SUPER_LOTO -> ExplanationIconIds.multichancesSelectionSuperLoto
                KNGameTypeEnum.LOTO_NOEL -> ExplanationIconIds.multichancesSelectionLotoNoel
                else -> null
            }
        else -> null
    }

/**
 * Both shake-and-flash variants, tablet and mobile, share one animation; every other image has
 * none.
 */
fun KNExplanationImageEnum.lottieResId(): Int? =
    when (this) {
        KNBetExplanationImageEnum.SHAKE_N_FLASH_TABLET -> ShakeIconIds.shakeNFlash
        KNBetExplanationImageEnum.SHAKE_N_FLASH_MOBILE -> ShakeIconIds.shakeNFlash
        else -> null
    }

fun KNExplanationModel.toHelpLayerModel(gameType: KNGameTypeEnum): HelpLayerModel? {
    // With no else branch this when must cover every explanation variant, so adding a variant
    // requires a branch here.
    return when (this) {
        is KNExplanationModel.KNH1Model -> HelpLayerModel.H1(value)
        is KNExplanationModel.KNH2Model -> HelpLayerModel.H2(value)
        is KNExplanationModel.KNH3Model -> HelpLayerModel.H3(value)
        is KNExplanationModel.KNBodyModel -> HelpLayerModel.Body(value)
        is KNExplanationModel.KNFooterModel -> HelpLayerModel.Footer(value)
        is KNExplanationModel.KNImageModel -> {
            // The static icon wins over the animation; for example MULTIPLE with KENO finds
            // neither, so this returns null.
            value.imageResId(gameType)?.let { HelpLayerModel.Image(it) }
                ?: value.lottieResId()?.let { HelpLayerModel.Lottie(it) }
        }
    }
}

/**
 * Null results are filtered out, so the output may be shorter than the input. The default UNKNOWN
 * matches no game branch in imageResId, so with it only animated images survive.
 */
fun List<KNExplanationModel>.toHelpLayerModels(gameType: KNGameTypeEnum = KNGameTypeEnum.UNKNOWN): List<HelpLayerModel> =
    mapNotNull { it.toHelpLayerModel(gameType) }

/**
 * The same mapping for callers that go through an object: explanations of the given game type
 * become help-layer items.
 */
object HelpLayerMapper {
    fun toHelpLayerModels(explanations: List<KNExplanationModel>, gameType: KNGameTypeEnum): List<HelpLayerModel> =
        explanations.toHelpLayerModels(gameType)
}
