/*
 * Builds selected ball proxies of the requested number type from the first selection whose type
 * matches, converting each number with toInt(). Later selections of that type are ignored, and if
 * none matches the result is an empty list.
 */
package fr.taltanix.appfdj.common.bets.details.data.api

import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaSelection
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaSelectionType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.select
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

fun List<KNZalveLiaSelection>.toNumbers(selectionType: KNZalveLiaSelectionType, numberType: KNNumberTypeEnum): List<KNBetBallProxy> {
    val selection = firstOrNull { it.type == selectionType }
    return selection
        ?.numbers
        ?.map { KNBetBallProxy(numberType, it.toInt()).select() }
        .orEmpty()
}
