/*
 * Data for a pack's grid count line: the simple grid count and code count, their labels and a
 * separator, with French defaults for the fixed labels.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

data class KNBetMultichancesPackGridsModel(
    override val title: String? = null,
    override val nbSimpleGridsSuffix: String = "Grilles simples",
    override val nbSimpleGridsValue: Int,
    override val separator: String = "&",
    override val nbCodesSuffix: String? = null,
    override val nbCodesValue: Int
) : KNBetMultichancesPackGridsModelProtocol
