/*
 * Holds the result of looking up the last bet: the bet itself, a no-last-bet flag or an API error
 * flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat

data class KNLastBetWrapper(
    val bet: KNBetRecapDemat? = null,
    val noLastBet: Boolean = false,
    val apiError: Boolean = false
)
