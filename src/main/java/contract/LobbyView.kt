package contract

import app.ui.contract.AppBarProvider
import app.ui.contract.SearchNavigator
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.jackpot.model.ObteVikLobbyModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby

/**
 * A lobby tab screen: its loading and content states, its tiles and jackpot, errors, the refine
 * sheet and the navigator redirections go through. getAppBar is the token each model diff is
 * applied once for.
 */
interface LobbyView {
    val tilesController: SearchNavigator

    fun getAppBar(): AppBarProvider.AppBar

    fun showLoading()

    fun showContent()

    fun showTiles(models: List<Tileable>)

    fun showObteVik(model: ObteVikLobbyModel)

    fun showError(model: ErrorModel)

    fun openRefineBottomSheet(lobby: Lobby, type: KNDrupalWidgetCarouselTypeEnum, lobbyId: KNLobbyIdEnum)
}
