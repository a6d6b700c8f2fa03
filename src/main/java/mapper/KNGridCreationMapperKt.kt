/*
 * Maps a grid creation type back to a bet origin, with one distinct origin for each creation type.
 */
package mapper

import app.bet.origin.BetOrigin
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType

fun KNBetGridCreationType.toBetGridCreationType(): BetOrigin {
    // No creation type leads to FLASH_PACK, so a FLASH_PACK origin sent through
    // toKNGridCreationType comes back here as FLASH.
    return when (this) {
        KNBetGridCreationType.FLASH -> BetOrigin.FLASH
        KNBetGridCreationType.MANUAL -> BetOrigin.MANUAL
        KNBetGridCreationType.FAVORITE -> BetOrigin.FAVORITE
        KNBetGridCreationType.LAST_BET -> BetOrigin.LAST_BET
        KNBetGridCreationType.FLASH_HOME -> BetOrigin.FLASH_HOME
        KNBetGridCreationType.FLASH_RECAP -> BetOrigin.FLASH_RECAP
        KNBetGridCreationType.FLASH_HISTORY -> BetOrigin.FLASH_HISTORY
        KNBetGridCreationType.FLASH_RECEIPT -> BetOrigin.FLASH_RECEIPT
    }
}
