/*
 * Read-only contract for the cancellation dialog: title, body text, and the confirm and cancel
 * buttons with their labels and actions.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

interface KNBetJalvaRelDeleteModelProtocol {
    val betJalvaRelDeleteTitle: String
    val betJalvaRelDeleteDescription: String
    val betJalvaRelDeleteValidation: KNValidationLabelModelProtocol
    val betJalvaRelDeleteCancel: KNValidationLabelModelProtocol
}
