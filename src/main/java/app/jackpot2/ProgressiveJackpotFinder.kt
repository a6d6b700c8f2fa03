/*
 * Returns the amount of the first remote entry tagged ObteVikType.PROGRESSIVE, or null if none
 * matches or its amount is absent.
 */
package app.jackpot2

import fr.taltanix.tech.api.itf.obtevik.model.ObteVikRemote
import fr.taltanix.tech.api.itf.obtevik.model.ObteVikType

class ProgressiveJackpotFinder {
    fun findProgressiveAmount(remote : List<ObteVikRemote>) : Long? {
        val progressiveJackpot = remote.firstOrNull { it.jackpotExternalId == ObteVikType.PROGRESSIVE }
        return progressiveJackpot?.amount?.value
    }
}
