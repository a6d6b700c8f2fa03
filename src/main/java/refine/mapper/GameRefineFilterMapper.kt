package refine.mapper

import fr.taltanix.appfdj.common.lobby.model.KNLobbyGameRefineFilterSectionModelProtocol
import fr.taltanix.apps.maitre.refine.models.RefineFilterItemModel
import fr.taltanix.apps.maitre.refine.models.RefineFilterModel

/**
 * One filter section of the refine sheet: its title and one row per sub-section; a disabled
 * sub-section gives a row that can't be ticked.
 */
object GameRefineFilterMapper {

    fun map(model: KNLobbyGameRefineFilterSectionModelProtocol): RefineFilterModel = RefineFilterModel(
        title = model.lobbyGameRefineFilterSectionTitle,
        items = model.lobbyGameRefineFilterSubSection.map { subSection ->
            RefineFilterItemModel(
                label = subSection.getGameRefineFilterSubSectionTitle(),
                enabled = !subSection.getGameRefineFilterSubSectionDisabled(),
                checked = subSection.getGameRefineFilterSubSectionSelected(),
                action = subSection.getGameRefineFilterSubSectionAction(),
            )
        },
    )
}
