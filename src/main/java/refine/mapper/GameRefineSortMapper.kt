package refine.mapper

import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameRefineSortModelProtocol
import fr.taltanix.apps.maitre.refine.models.RefineSortItemModel
import fr.taltanix.apps.maitre.refine.models.RefineSortModel

/**
 * The refine sheet's sort section: its title, the order toggle and one label per criterion, in
 * the shared model's order.
 */
object GameRefineSortMapper {

    fun map(model: KNLobbyGameRefineSortModelProtocol): RefineSortModel = RefineSortModel(
        title = model.lobbyGameRefineSortTitle,
        orderLabel = model.lobbyGameRefineSortChoiceOrder.lobbyGameRefineSortOrderTitle,
        orderAction = model.lobbyGameRefineSortChoiceOrder.lobbyGameRefineSortOrderAction,
        labels = model.lobbyGameRefineSortLabels.map { label ->
            RefineSortItemModel(
                label = label.lobbyGameRefineSortLabelTitle,
                selected = label.lobbyGameRefineSortLabelSelected,
                proxy = label.lobbyGameRefineSortLabelAction,
            )
        },
    )
}
