package refine.mapper

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.refine.models.RefineValidationModel

/**
 * The refine sheet's validation button: usable unless the shared label is disabled, with a loader
 * while its state is LOADING and an error while it is ERROR.
 */
object RefineValidationMapper {

    fun map(model: KNValidationLabelModelProtocol): RefineValidationModel = RefineValidationModel(
        label = model.validationLabelValue,
        enable = !model.validationLabelDisabled,
        loading = model.validationLabelState == KNValidationStateEnum.LOADING,
        error = model.validationLabelState == KNValidationStateEnum.ERROR,
        action = model.validationLabelAction,
    )
}
