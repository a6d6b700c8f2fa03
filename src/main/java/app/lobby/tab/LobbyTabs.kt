package app.lobby.tab

import app.product.BingoVariant
import fr.taltanix.appfdj.common.core.data.common.KNIllikoLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.lobby.model.KNLobbyMenuModelProtocol
import fr.taltanix.apps.maitre.ui.base.model.Tab
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

/**
 * The single untitled tab of a lobby type that has no menu; for Illiko it is the scratch games
 * lobby, the first Illiko lobby.
 */
fun createDefaultTab(lobbyType: BingoVariant): Tab<Lobby> = when (lobbyType) {
    BingoVariant.BINGO -> Tab(null, null, Lobby.Bingo)
    BingoVariant.ILLIKO -> Tab(null, null, Lobby.Illiko(KNIllikoLobbyIdEnum.GRATTAGE))
}

/**
 * A menu entry as a tab titled with its menu title. Only lobby ids that name a lobby screen are
 * accepted.
 */
fun createTab(model: KNLobbyMenuModelProtocol): Tab<Lobby> {
    val lobby = when (model.lobbyId) {
        KNLobbyIdEnum.ILLIKO_GRATTAGE -> Lobby.Illiko(KNIllikoLobbyIdEnum.GRATTAGE)
        KNLobbyIdEnum.ILLIKO_EXCLUS_WEB -> Lobby.Illiko(KNIllikoLobbyIdEnum.EXCLU_WEB)
        KNLobbyIdEnum.BINGO -> Lobby.Bingo
        KNLobbyIdEnum.HOME,
        KNLobbyIdEnum.CATALOG -> throw IllegalArgumentException("no lobby tab for ${model.lobbyId}")
    }
    return Tab(model.lobbyMenuTitle, null, lobby)
}
