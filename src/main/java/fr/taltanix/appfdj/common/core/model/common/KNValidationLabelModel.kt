package fr.taltanix.appfdj.common.core.model.common

import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

/**
 * Validation Label Model
 */
data class KNValidationLabelModel constructor(
    override val validationLabelValue: String,
    override val validationLabelDisabled: Boolean = false,
    override val validationLabelState: KNValidationStateEnum = KNValidationStateEnum.NONE,
    override val validationLabelAction: KNAction? = null
) : KNValidationLabelModelProtocol
