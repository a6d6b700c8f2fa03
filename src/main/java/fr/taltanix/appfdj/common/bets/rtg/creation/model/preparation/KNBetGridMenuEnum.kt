/*
 * The four menu choices offered while preparing a bet grid.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

enum class KNBetGridMenuEnum {
    FLASH, FLASH_MULTIPLE, FAVORITES, LAST_BET
}
