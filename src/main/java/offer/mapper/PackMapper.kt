/*
 * Turns a remote pack type into PackDetails, reading number counts from the first board template
 * only.
 */
package offer.mapper

import app.draw.parseAdditionalNumbers
import app.draw.parseMainNumbers
import app.pack.PackDetails
import fr.taltanix.tech.api.draw.offer.model.remote.PacktypeRemote

class PackMapper {

    fun mapPack(remote: PacktypeRemote): PackDetails {

        // An empty list leaves nothing to parse, so it throws IllegalArgumentException.
        if (remote.boardTemplates.isEmpty()) {
            throw IllegalArgumentException("Le tableau descriptif du pack ('board_templates') est requis")
        }

        val packRules = remote.boardTemplates.first()
        val totalParts = remote.nbTotalPart

        // boardParts counts the templates, while boardSize sums their unit board counts; for
        // example, templates of 2 and 3 give 5.
        return PackDetails(
            totalPartsCount = totalParts,
            mainNumbersCount = packRules.betTypeDescription.parseMainNumbers(),
            additionalNumber = packRules.betTypeDescription.parseAdditionalNumbers(),
            boardParts = remote.boardTemplates.size,
            boardSize = remote.boardTemplates.sumOf { it.unitBoardCount }
        )
    }
}
