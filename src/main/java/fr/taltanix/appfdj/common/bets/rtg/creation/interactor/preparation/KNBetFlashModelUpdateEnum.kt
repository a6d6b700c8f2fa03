/*
 * Lists the model parts to refresh. Every entry refreshes on init; on update, FLASH_SELECTOR
 * always refreshes and PLAY_BET refreshes only once a count exists.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

enum class KNBetFlashModelUpdateEnum {

    TITLE,
    DESCRIPTION,
    FLASH_SELECTOR {
        override fun update(count: KNCount?): Boolean = true
    },
    PLAY_BET {
        override fun update(count: KNCount?): Boolean {
            return count != null
        }
    }, ;

    open fun init(): Boolean = true

    open fun update(count: KNCount?): Boolean = false
}
