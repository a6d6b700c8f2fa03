package minetia

import fr.taltanix.appfdj.common.bets.details.model.KNBetJalvaRelDeleteModelProtocol
import app.summary.JalvaRelTerminationModel
import app.bet.mapper3.toJalvaRelValidationModel

/**
 * Cancel and deletion both go through toJalvaRelValidationModel, so the two actions share one model
 * shape.
 */
fun KNBetJalvaRelDeleteModelProtocol.toJalvaRelTerminationModel() = JalvaRelTerminationModel(
    description = betJalvaRelDeleteDescription,
    title = betJalvaRelDeleteTitle,
    cancel = betJalvaRelDeleteCancel.toJalvaRelValidationModel(),
    validation = betJalvaRelDeleteValidation.toJalvaRelValidationModel(),
)
