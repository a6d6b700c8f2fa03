/*
 * Declares how Drupal links and game identifiers map to nullable proxies: one conversion into an
 * action with routing, and four toDeeplinkProxy overloads keyed by a link, by a game type, or by a
 * game type with extra identifiers. A null return means no action or deeplink could be resolved.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNLinkEither
import fr.taltanix.appfdj.common.core.data.deeplink.proxy.KNDeeplinkProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalActionProxy

interface KNDrupalActionMapperProtocol {

    /**
     * Generate an action with routing from a KNLinkEither
     */
    fun toActionProxy(action: KNLinkEither): KNDrupalActionProxy?

    //DrupalActionMapper
    fun toDeeplinkProxy(gameAction: KNLinkEither): KNDeeplinkProxy?

    fun toDeeplinkProxy(gameType: KNGameTypeEnum): KNDeeplinkProxy?

    fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameCode: String,
        offerCode: String,
        provider: String
    ): KNDeeplinkProxy?

    fun toDeeplinkProxy(
        gameType: KNGameTypeEnum,
        gameID: String,
        platform: String?
    ): KNDeeplinkProxy?
}
