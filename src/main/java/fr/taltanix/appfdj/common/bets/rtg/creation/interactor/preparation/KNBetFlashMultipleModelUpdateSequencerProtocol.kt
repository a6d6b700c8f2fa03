/*
 * Contract for choosing the flash-multiple sections to draw, either at start or after a possibly
 * null count change.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

interface KNBetFlashMultipleModelUpdateSequencerProtocol {

    fun init(): List<KNBetFlashMultipleModelUpdateEnum>
    fun update(count: KNCount?): List<KNBetFlashMultipleModelUpdateEnum>
}
