package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

/**
 * Modèle de sélection du nombre de flash.
 */
interface KNBetFlashMultipleAmountModelProtocol {

    val value: String
    /**
     * This tells whether this entry is the one currently chosen.
     */
    val selected: Boolean
    val count: KNCount
}
