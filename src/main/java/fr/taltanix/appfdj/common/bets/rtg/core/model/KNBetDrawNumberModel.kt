/*
 * Label model that shows a draw number, received already as text, under a fixed French title.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

internal class KNBetDrawNumberModel(private val drawNumber: String) : KNLabelModelProtocol {

    override val labelTitle get() =  "Num\u00e9ro de tirage"

    override val labelValue get() = drawNumber
}
