/*
 * Sets, for each flash-multiple section, whether it is drawn on init and whether it is redrawn
 * after a count change.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

enum class KNBetFlashMultipleModelUpdateEnum {

    MY_SELECTION {
        override fun update(count: KNCount?) = false
    },
    FLASH_SELECTOR,
    PLAY_BET {
        override fun init() = false
        // Example: with a null count, update returns false here, so only FLASH_SELECTOR redraws.
        override fun update(count: KNCount?) = count != null
    };

    open fun init() = true

    open fun update(count: KNCount?) = true
}
