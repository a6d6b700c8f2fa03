/*
 * Contract for choosing which flash bet model parts to refresh, both at start and after the count
 * changes.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

internal interface KNBetFlashModelUpdateSequencerProtocol {

    fun init(): List<KNBetFlashModelUpdateEnum>

    fun update(count: KNCount?): List<KNBetFlashModelUpdateEnum>
}
