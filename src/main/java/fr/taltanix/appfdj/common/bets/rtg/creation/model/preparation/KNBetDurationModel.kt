/*
 * Turns one subscription-duration mask into the label and flags a selector shows. For Amigo the
 * label is always the mask value. Otherwise index 0 reads "Non", an index equal to maxSubscription
 * reads "Illimité", and any other index shows the mask value.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNMaskProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

class KNBetDurationModel(
    val gameType: KNGameTypeEnum,
    private val maxSubscription: Int,
    private val index: Int,
    override val mask: KNMaskProxy
): KNBetDurationModelProtocol {

    override val betDurationValue: String
        get() = if (gameType == KNGameTypeEnum.AMIGO) {
            mask.value.toString()
        } else if (index == 0) {
            "Non"
        } else if (index == maxSubscription) {
            "Illimité"
        } else {
            mask.value.toString()
        }

    /**
     * Both flags read straight through to the mask on every access.
     */
    override val isBetDurationDisabled: Boolean get() = mask.disabled
    override val isBetDurationSelected: Boolean get() = mask.selected
}
