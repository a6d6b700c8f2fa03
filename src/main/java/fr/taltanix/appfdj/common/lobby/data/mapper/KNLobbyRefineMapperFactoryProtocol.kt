/*
 * Abstracts building a refine proxy from a widget carousel type and its game proxies, so callers
 * need not know which lobby mapper builds it.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

interface KNLobbyRefineMapperFactoryProtocol {
    fun getRefineProxy(
        type: KNDrupalWidgetCarouselTypeEnum,
        games: List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>,
    ): KNLobbyRefineProxy
}
