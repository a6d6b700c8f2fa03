package pagemapper

import app.variation.model.UserVariation
import fr.taltanix.data.api.pega.container.model.PEGAContainerRemote

/**
 * Turns the PEGA container response into the player's variations, container by container, in
 * the order the service ranked them.
 */
class PageItemsMapper {

    fun map(remote: PEGAContainerRemote): List<UserVariation> =
        remote.containerList
            .flatMap { container -> container.rankedResults }
            .map { result ->
                UserVariation(
                    name = result.name,
                    issue = result.issue,
                    group = result.group,
                    rank = result.rank,
                    interactionID = result.interactionID,
                    externalContentID = result.externalContentID,
                    treatment = result.treatment,
                )
            }
}
