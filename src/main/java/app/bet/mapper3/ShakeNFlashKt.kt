package app.bet.mapper3

import fr.taltanix.appfdj.common.core.model.common.KNExplanationModel
import fr.taltanix.apps.maitre.bet.model.ShakeNFlashModel
import app.help.toHelpLayerModels

/**
 * The first H1 becomes the title and the last body becomes the toggle label. Everything else stays in
 * order as items. When either is absent, its field is null and nothing is excluded for it.
 */
internal fun List<KNExplanationModel>.toShakeNFlashModel(): ShakeNFlashModel {
    val h1 = firstOrNull { it is KNExplanationModel.KNH1Model }
    val body = lastOrNull { it is KNExplanationModel.KNBodyModel }
    val explications = filter { it != h1 && it != body }

    return ShakeNFlashModel(
        title = (h1 as? KNExplanationModel.KNH1Model)?.value,
        items = explications.toHelpLayerModels(),
        toggle = (body as? KNExplanationModel.KNBodyModel)?.value,
    )
}
