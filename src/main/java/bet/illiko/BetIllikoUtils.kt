/*
 * Builds a bet id: ecoCode "E" with externalId "7/x" gives "E/7".
 */
package bet.illiko

import fr.taltanix.domain.bet.data.model.BetIllikoParameters

private fun firstPart(str: String): String = str.split("/").first()

fun BetIllikoParameters.betId(): String = "$ecoCode/${firstPart(externalId)}"
