/*
 * Filters the enum entries in declaration order by each entry's own init or update test. With a
 * null count, update yields only FLASH_SELECTOR; with a count, it yields FLASH_SELECTOR and
 * PLAY_BET.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

internal class KNBetFlashModelUpdateSequencer : KNBetFlashModelUpdateSequencerProtocol {

    override fun init(): List<KNBetFlashModelUpdateEnum> {
        return KNBetFlashModelUpdateEnum.values().filter { it.init() }
    }

    override fun update(count: KNCount?): List<KNBetFlashModelUpdateEnum> {
        return KNBetFlashModelUpdateEnum.values().filter { it.update(count) }
    }
}
