/*
 * Maps mission patrimoine protocol data to MissionPatrimoineModel, copying the label and
 * description and taking the button's label and action from its validation fields.
 */
package app.bet.mapper3

import fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm.KNCaldaRioMissionPatrimoineModelProtocol
import fr.taltanix.apps.maitre.bet.model.MissionPatrimoineModel

fun KNCaldaRioMissionPatrimoineModelProtocol.toMissionPatrimoineModel() = MissionPatrimoineModel(
    label = caldaRioMissionPatrimoineLabel,
    description = caldaRioMissionPatrimoineDescription,
    buttonLabel = caldaRioMissionPatrimoineButton.validationLabelValue,
    buttonAction = caldaRioMissionPatrimoineButton.validationLabelAction
)
