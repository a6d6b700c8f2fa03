/*
 * Builds a BetPacktype from a main wager by pairing its pack type id and part count with the
 * per-part stake, which is the total stake (including any add-on wager) divided by the part count.
 */
package app.bet3

import app.wager.convert.totalStake
import fr.taltanix.domain.bet.data.model.bet.BetPacktype
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote

class BetPacktypeMapper {

    fun buildBetPacktype(mainWagerRemote: SelmeFenRemote, addonWagerRemote: SelmeFenRemote? = null): BetPacktype? {
        val partsCount = mainWagerRemote.partsCount
        // A missing pack type id or part count gives null instead of a pack type.
        return if (mainWagerRemote.packTypeId != null && partsCount != null) {
            BetPacktype(
                mainWagerRemote.packTypeId,
                partsCount,
                mainWagerRemote.totalStake(addonWagerRemote) / partsCount
            )
        } else {
            null
        }
    }
}
