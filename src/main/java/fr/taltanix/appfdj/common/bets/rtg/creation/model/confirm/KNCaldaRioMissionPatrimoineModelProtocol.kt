/*
 * Declares the read-only Mission Patrimoine values that a model exposes: a routing button, an HTML
 * description and a draw label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNCaldaRioMissionPatrimoineModelProtocol {

    val caldaRioMissionPatrimoineButton: KNValidationLabelModelProtocol
    val caldaRioMissionPatrimoineDescription: String
    val caldaRioMissionPatrimoineLabel: String
}
