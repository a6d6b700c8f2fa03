/*
 * Ties the shared lobby interactor to the bingo lobby by passing the BINGO lobby id to the base
 * class and fixing its delegate ID and log tag strings.
 */
package fr.taltanix.appfdj.common.lobby.interactor.bingo

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.lobby.interactor.KNAbstractLobbyInteractor

class KNBingoLobbyInteractor(
    diProxyWrapper: KNDIProxyWrapper,
) : KNAbstractLobbyInteractor(
    diProxyWrapper = diProxyWrapper,
    lobbyId = KNLobbyIdEnum.BINGO,
) {
    override val delegateID: String = "bingo"

    override val tag: String = "KNBingoLobbyInteractor"
}
