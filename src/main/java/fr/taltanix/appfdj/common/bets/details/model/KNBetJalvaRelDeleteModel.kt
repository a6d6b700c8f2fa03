/*
 * Immutable value holding the texts of the jalvaRel delete confirmation: title, body, and the
 * validate and cancel labels. Each one is exposed through a protocol getter.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

data class KNBetJalvaRelDeleteModel(
    // ----- NET - PRIVATE ----- //
    private val _betJalvaRelDeleteTitle: String,
    private val _betJalvaRelDeleteBody: String,
    private val _betJalvaRelDeleteValidate: KNValidationLabelModelProtocol,
    private val _betJalvaRelDeleteCancel: KNValidationLabelModelProtocol): KNBetJalvaRelDeleteModelProtocol {
    // ----- GET ----- //

    override val betJalvaRelDeleteCancel get() = _betJalvaRelDeleteCancel
    /**
     * The protocol's description is backed by the body field.
     */
    override val betJalvaRelDeleteDescription get() = _betJalvaRelDeleteBody
    override val betJalvaRelDeleteTitle get() = _betJalvaRelDeleteTitle
    /**
     * The validation getter returns the validate label.
     */
    override val betJalvaRelDeleteValidation get() = _betJalvaRelDeleteValidate
}
