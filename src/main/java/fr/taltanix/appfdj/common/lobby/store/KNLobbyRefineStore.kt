/*
 * Keeps one KNLobbyRefineProxy per carousel type in a map held by an AtomicReference, so a reader
 * always sees a complete map. get looks a type up, and update swaps in a copied map with that
 * entry added or replaced.
 */
package fr.taltanix.appfdj.common.lobby.store

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import java.util.concurrent.atomic.AtomicReference

public class KNLobbyRefineStore(private val lobbyID: KNLobbyIdEnum) : KNLobbyRefineStoreProtocol {
    private val refineProxy =
        AtomicReference<Map<KNDrupalWidgetCarouselTypeEnum, KNLobbyRefineProxy>>(mapOf())

    /**
     * The !! throws NullPointerException for any type that update has never stored.
     */
    override operator fun get(id: KNDrupalWidgetCarouselTypeEnum): KNLobbyRefineProxy =
        refineProxy.get()[id]!!

    // Copy-on-write: the stored map is replaced, never mutated in place
    override fun update(id: KNDrupalWidgetCarouselTypeEnum, refineProxy: KNLobbyRefineProxy) {
        // updateAndGet may rerun this lambda if another thread swaps the map first, so the lambda
        // only builds a fresh copy from current.
        this.refineProxy.updateAndGet { current ->
            val newValue = current.toMutableMap()
            newValue[id] = refineProxy
            newValue.toMap()
        }
    }
}
