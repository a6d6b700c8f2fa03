/*
 * Holds a total bet's title, amount and optional annotation as fixed values passed in at
 * construction.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

class KNBetTotalBetModel(title: String,
                         amount: String,
                         annotation: String?) : KNBetTotalBetModelProtocol
{
    override val betTotalBetTitle: String = title

    override val betTotalBetAmount: String = amount

    override val betTotalBetAnnotation: String? = annotation

}
