/*
 * Contract for a store of refine values keyed by carousel type, read and written one type at a
 * time.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy

public interface KNLobbyRefineStoreProtocol {
    public operator fun get(id: KNDrupalWidgetCarouselTypeEnum): KNLobbyRefineProxy
    public fun update(id: KNDrupalWidgetCarouselTypeEnum, refineProxy: KNLobbyRefineProxy)
}
