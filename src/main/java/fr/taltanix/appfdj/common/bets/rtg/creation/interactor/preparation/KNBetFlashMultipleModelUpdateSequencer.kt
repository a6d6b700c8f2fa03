/*
 * Builds the ordered list of flash-multiple sections to refresh by asking each enum constant's own
 * init or update hook. The list keeps declaration order, so init gives MY_SELECTION then
 * FLASH_SELECTOR.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

class KNBetFlashMultipleModelUpdateSequencer: KNBetFlashMultipleModelUpdateSequencerProtocol {

    override fun init(): List<KNBetFlashMultipleModelUpdateEnum> =
        KNBetFlashMultipleModelUpdateEnum.values().filter { it.init() == true }

    /**
     * A non-null count gives FLASH_SELECTOR and PLAY_BET. A null count gives only FLASH_SELECTOR.
     */
    override fun update(count: KNCount?): List<KNBetFlashMultipleModelUpdateEnum> =
        KNBetFlashMultipleModelUpdateEnum.values().filter { it.update(count) == true }
}
