/*
 * Builds the grid's shortcut menu from the menu properties, including only the entries whose
 * availability flag is set. An entry whose action can be in progress on the bet reports LOADING
 * while that action runs and NONE otherwise. Every entry is recreated on each read, so its state
 * follows the proxy's flags at that moment.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetMenuProperties
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.common.KNValidationStateEnum

class KNBetPreparationGridMenuModelFactory(
    private val properties: KNBetMenuProperties,
    private val bet: KNBetPreparationProxy
) : KNBetPreparationGridMenuModelFactoryProtocol {

    /**
     * The order is fixed: flash, multiple flash, favourites, last bet. With no flag set the list
     * is empty; with only flashAvailable and lastBetAvailable set it holds two entries, flash then
     * last bet.
     */
    val betGridMenu: List<KNBetPreparationGridMenuModelProtocol>
        get() {
            val menu = mutableListOf<KNBetPreparationGridMenuModelProtocol>()
            if (properties.flashAvailable) {
                menu.add(betGridMenuFlash)
            }
            if (properties.flashMultipleAvailable) {
                menu.add(betGridMenuFlashMultiple)
            }
            if (properties.favoritesAvailable) {
                menu.add(betGridMenuFavorites)
            }
            if (properties.lastBetAvailable) {
                menu.add(betGridMenuLastBet)
            }
            return menu
        }

    /**
     * No in-progress flag is read here, so this entry never shows LOADING.
     */
    val betGridMenuFavorites: KNBetPreparationGridMenuModelProtocol
        get() = KNBetPreparationGridMenuModel(
            KNBetGridMenuEnum.FAVORITES,
            KNValidationStateEnum.NONE,
            "Favoris"
        )

    val betGridMenuFlash: KNBetPreparationGridMenuModelProtocol
        get() = KNBetPreparationGridMenuModel(
            betGridMenuType = KNBetGridMenuEnum.FLASH,
            betGridMenuState = if (bet.flashInProgress) KNValidationStateEnum.LOADING
            else KNValidationStateEnum.NONE,
            betGridMenuValue = "Flash"
        )

    val betGridMenuFlashMultiple: KNBetPreparationGridMenuModelProtocol
        get() = KNBetPreparationGridMenuModel(
            betGridMenuType = KNBetGridMenuEnum.FLASH_MULTIPLE,
            betGridMenuState = if (bet.flashMultipleInProgress) KNValidationStateEnum.LOADING
            else KNValidationStateEnum.NONE,
            betGridMenuValue = "Flash multiple"
        )

    val betGridMenuLastBet: KNBetPreparationGridMenuModelProtocol
        get() = KNBetPreparationGridMenuModel(
            betGridMenuType = KNBetGridMenuEnum.LAST_BET,
            betGridMenuState = if (bet.lastBetInProgress) KNValidationStateEnum.LOADING
            else KNValidationStateEnum.NONE,
            betGridMenuValue = "Dernier jeu"
        )
}
