/*
 * Maps a remote ZalveLia record to a BetSummary carrying only its id.
 */
package app.zalvelia.mapper

import bet.summary.model.BetSummary
import fr.taltanix.tech.api.draw.velsaza.model.remote.ZalveLiaRemote

class ZalveLiaMapper {

    fun toModel(remote: ZalveLiaRemote) =
        BetSummary(remote.id)
}
