/*
 * Contract that supplies a fixed validation label and builds the first draw date text for a given
 * bet.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.confirm

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

interface KNCaldaRioGreetingsModelFactoryProtocol {
    val caldaRioGreetingsValidationLabel: String

    fun getCaldaRioGreetingsFirstDrawDate(bet: KNBetProxy): String
}
