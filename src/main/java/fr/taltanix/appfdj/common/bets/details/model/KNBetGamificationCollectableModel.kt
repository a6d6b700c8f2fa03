/*
 * Adapts a gamification proxy into display strings. Collected and total points are read from the
 * proxy and converted with toString on every access, so they follow the proxy's current values.
 * The link stays fixed at construction, and the separator is a constant slash.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.illiko.data.proxy.KNBetGamificationProxy

class KNBetGamificationCollectableModel(private val proxy: KNBetGamificationProxy, private val itemUri: String) : KNBetGamificationCollectableModelProtocol {

    override val betGamificationCollectableCollectedItems: String
        get() = proxy.collectedPoints.toString()

    override val betGamificationCollectableTotalItems: String
        get() = proxy.totalPoints.toString()

    override val betGamificationCollectableSeparator: String
        get() = "/"

    override val betGamificationCollectableLink: String
        get() = itemUri
}
