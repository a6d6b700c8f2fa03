/*
 * Maps each bet origin onto a grid creation type, many-to-one.
 */
package mapper

import app.bet.origin.BetOrigin
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType

fun BetOrigin.toKNGridCreationType(): KNBetGridCreationType {
    // The when has no else, so any new BetOrigin value fails compilation until it is mapped here.
    return when (this) {
        BetOrigin.FLASH -> KNBetGridCreationType.FLASH
        BetOrigin.MANUAL -> KNBetGridCreationType.MANUAL
        BetOrigin.FAVORITE -> KNBetGridCreationType.FAVORITE
        BetOrigin.LAST_BET -> KNBetGridCreationType.LAST_BET
        BetOrigin.FLASH_HOME -> KNBetGridCreationType.FLASH_HOME
        // FLASH_PACK has no creation type of its own and collapses into FLASH, so a round trip
        // through toBetGridCreationType gives back FLASH.
        BetOrigin.FLASH_PACK -> KNBetGridCreationType.FLASH
        BetOrigin.FLASH_RECAP -> KNBetGridCreationType.FLASH_RECAP
        BetOrigin.FLASH_HISTORY -> KNBetGridCreationType.FLASH_HISTORY
        BetOrigin.FLASH_RECEIPT -> KNBetGridCreationType.FLASH_RECEIPT
    }
}
