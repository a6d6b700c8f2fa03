/*
 * Gives each BetOrigin its analytics label; the when has no else branch, so a new origin must be
 * given a label before the code compiles.
 */
package app.bet.convert

import app.bet.origin.BetOrigin

fun BetOrigin.getTrackingName(): String = when (this) {
    BetOrigin.FLASH -> "flash"
    BetOrigin.MANUAL -> "grille"
    BetOrigin.FAVORITE -> "favoris"
    BetOrigin.LAST_BET -> "dernier_jeu"
    BetOrigin.FLASH_HOME -> "flash_home"
    BetOrigin.FLASH_RECAP -> "flash_recap"
    // Labels do not always echo the enum name, e.g. FLASH_RECEIPT gives "flash_scan".
    BetOrigin.FLASH_HISTORY -> "flash_historique"
    BetOrigin.FLASH_RECEIPT -> "flash_scan"
    BetOrigin.FLASH_PACK -> "flash_pack"
}
