/*
 * Declares the read-only Mission Nature values that a model exposes: a routing button, an HTML
 * description and a draw label.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNCaldaRioMissionNatureModelProtocol {

    val caldaRioMissionNatureButton: KNValidationLabelModelProtocol
    val caldaRioMissionNatureDescription: String
    val caldaRioMissionNatureLabel: String
}
