package contract

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * What a lobby tab screen can ask: replaying a failed action, refreshing the risky games, refining
 * a carousel, following a routing action and retrying the whole load.
 */
interface LobbyTabActions {
    fun handleError(model: ErrorModel)

    fun onRiskyGamesUpdate()

    fun refine(games: List<String>, type: KNDrupalWidgetCarouselTypeEnum)

    fun onRouting(action: Any)

    fun retry()
}
