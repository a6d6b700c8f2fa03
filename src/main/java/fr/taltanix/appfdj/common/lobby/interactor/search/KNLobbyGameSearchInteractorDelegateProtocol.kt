/*
 * Callbacks an interactor uses to report to the game search screen. init and update push a search
 * model, and error pairs a failure with the action that caused it. The goTo methods ask for
 * navigation with plain game parameters instead of deeplink objects.
 */
package fr.taltanix.appfdj.common.lobby.interactor.search

import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.error.KNErrorModelProtocol
import fr.taltanix.appfdj.common.lobby.model.search.KNLobbyGameSearchModelProtocol

interface KNLobbyGameSearchInteractorDelegateProtocol {

    fun init(lobbyGameSearchModel: KNLobbyGameSearchModelProtocol)
    fun update(lobbyGameSearchModel: KNLobbyGameSearchModelProtocol)
    fun error(lobbyGameSearchAction: KNLobbyGameSearchAction, lobbyGameSearchErrorModel: KNErrorModelProtocol)
    fun goToPlayIlliko(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String,
        url: String,
    )
    fun goToGamePresentation(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String,
    )
    fun goToPlayBingo(
        gameType: KNGameTypeEnum,
        gameID: String,
        url: String,
    )
    /**
     * mode and drawMask are nullable, while preference must always be given.
     */
    fun goToPlay(
        gameType: KNGameTypeEnum,
        mode: KNBetModeEnum?,
        drawMask: Int?,
        preference: KNBetPreferenceEnum,
    )
}
