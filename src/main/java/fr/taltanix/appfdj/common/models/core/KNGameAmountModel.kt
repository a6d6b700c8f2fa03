/*
 * Holds the three parts built by toGameAmountModel and returns them unchanged; prefix and suffix
 * default to null.
 */
package fr.taltanix.appfdj.common.models.core

data class KNGameAmountModel(
    private val prefix: String? = null,
    private val amount: String,
    private val suffix: String? = null
) : KNGameAmountModelProtocol {

    override val gameAmountPrefix: String? get() = this.prefix

    override val gameAmount: String get() = this.amount

    override val gameAmountSuffix: String? get() = this.suffix
}
