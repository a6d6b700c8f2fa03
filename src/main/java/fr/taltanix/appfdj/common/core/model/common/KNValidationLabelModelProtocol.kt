package fr.taltanix.appfdj.common.core.model.common

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

/**
 * Validation Label Model Protocol
 */
interface KNValidationLabelModelProtocol {
    /**
     * Représente le contenu de la [KNValidationLabelModelProtocol].
     */
    val validationLabelValue: String

    /**
     * si vrai, on ne peut pas cliquer dessus.
     */
    val validationLabelDisabled: Boolean

    /**
     * Représente l'état de la [KNValidationLabelModelProtocol].
     */
    val validationLabelState: KNValidationStateEnum

    /**
     * Respresente l'action d'un OnClick.
     */
    val validationLabelAction: KNAction?
}
