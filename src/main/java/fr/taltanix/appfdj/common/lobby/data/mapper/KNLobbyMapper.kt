/*
 * Turns a fetched lobby page into an ordered list of display items, mapping each slice by its type
 * through the injected banner, carousel and mentions mappers. Game widgets from static slices also
 * put a refine entry in a lobby-scoped store, and an entry already stored wins over a newly built
 * one. The list is saved to the lobby store before each widget is passed through the widget mapper
 * factory with the given games, so the store holds the widgets as mapped from the page.
 * Dependencies resolve lazily from the DI container.
 */
package fr.taltanix.appfdj.common.lobby.data.mapper

import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNPage
import fr.taltanix.appfdj.common.core.data.common.api.KNSliceTypeEnum
import fr.taltanix.appfdj.common.core.data.common.api.KNStaticSliceTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNResult
import fr.taltanix.appfdj.common.drupal.data.api.KNRoomDetails
import fr.taltanix.appfdj.common.drupal.data.api.KNWinners
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalBannerMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalCarouselMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.mapper.KNDrupalMentionsMapperProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalCarouselItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.store.KNLobbyRefineStoreProtocol
import fr.taltanix.appfdj.common.lobby.store.KNLobbyStoreProtocol

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyMapper(

    override val di: DI,
    lobbyID: KNLobbyIdEnum

) : KNLobbyMapperProtocol, DIAware {

    private val drupalBannerMapper: KNDrupalBannerMapperProtocol by instance()
    private val drupalCarouselMapper: KNDrupalCarouselMapperProtocol by instance()
    private val drupalMentionsMapper: KNDrupalMentionsMapperProtocol by instance()

    /**
     * These factories and stores are bound with lobbyID as an argument, so what they return
     * depends on the lobby this mapper was built for.
     */
    private val lobbyRefineMapperFactory: KNLobbyRefineMapperFactoryProtocol by instance(arg = lobbyID)
    private val lobbyWidgetMapperFactory: KNLobbyWidgetMapperFactoryProtocol by instance(arg = lobbyID)

    private val lobbyRefineStore: KNLobbyRefineStoreProtocol by di.instance(arg = lobbyID)
    private val lobbyStore: KNLobbyStoreProtocol by instance(arg = lobbyID)

    /**
     * Maps the three game widget static types to their carousel widget key in the refine store;
     * any other static type has no refine entry and yields null.
     */
    private fun getRefineProxy(type: KNStaticSliceTypeEnum): KNLobbyRefineProxy? =
        when (type) {
            KNStaticSliceTypeEnum.WIDGET_ILLIKO_GRATTAGE -> {
                lobbyRefineStore.get(KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE)
            }
            KNStaticSliceTypeEnum.WIDGET_ILLIKO_EXCLU_WEB -> {
                lobbyRefineStore.get(KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB)
            }
            KNStaticSliceTypeEnum.WIDGET_BINGO -> {
                lobbyRefineStore.get(KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO)
            }
            else -> null
        }

    /**
     * Mirrors the key mapping used for reads; for any other static type nothing is written.
     */
    private fun updateRefine(type: KNStaticSliceTypeEnum, proxy: KNLobbyRefineProxy) =
        when (type) {
            KNStaticSliceTypeEnum.WIDGET_ILLIKO_GRATTAGE -> {
                lobbyRefineStore.update(KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_GRATTAGE, proxy)
            }
            KNStaticSliceTypeEnum.WIDGET_ILLIKO_EXCLU_WEB -> {
                lobbyRefineStore.update(KNDrupalWidgetCarouselTypeEnum.WIDGET_ILLIKO_EXCLU_WEB, proxy)
            }
            KNStaticSliceTypeEnum.WIDGET_BINGO -> {
                lobbyRefineStore.update(KNDrupalWidgetCarouselTypeEnum.WIDGET_BINGO, proxy)
            }
            else -> Unit
        }

    override fun toLobbyProxy(
        lobby: KNPage,
        roomsDetails: List<KNRoomDetails>,
        winners: List<KNWinners>?,
        games: List<String>?
    ): List<KNDrupalItemProxy> {
        // Items keep the order of the page's slices, with legal notices appended last.
        val proxies = mutableListOf<KNDrupalItemProxy>()
        lobby.slices?.forEach { slice ->
            when (slice.type) {
                // A banner the mapper returns as null is left out.
                KNSliceTypeEnum.BANNER -> drupalBannerMapper.toBannerProxy(slice, winners)?.let {
                    proxies.add(it)
                }
                // A failed mapping is dropped without adding anything, and a carousel with no
                // items is left out.
                KNSliceTypeEnum.CAROUSEL -> drupalCarouselMapper.toCarouselProxy(slice, roomsDetails).let { result ->
                    when (result) {
                        is KNResult.KNSuccess -> result.value.also { carousel ->
                            if (carousel.items.isNotEmpty())
                                proxies.add(carousel)
                        }
                        is KNResult.KNFailure -> result.error
                    }
                }
                KNSliceTypeEnum.STATIC -> drupalCarouselMapper.toCarouselWidgetProxy(slice, roomsDetails).let { result ->
                    when (result) {
                        is KNResult.KNSuccess -> result.value.also { widget ->
                            if (widget.items.isNotEmpty()) {
                                // Every item of a widget is expected to be a game
                                widget.items.map { (it as KNDrupalCarouselItemProxy.KNDrupalGameProxy).game }
                                // The refine proxy is built from the widget's items, each taken as
                                // a game proxy.
                                val refine = lobbyRefineMapperFactory.getRefineProxy(
                                    widget.widgetType,
                                    widget.items as List<KNDrupalCarouselItemProxy.KNDrupalGameProxy>
                                )
                                // The stored refine, if any, is written back in place of the new
                                // one, so the new refine is kept only when the store holds none
                                // for that type. A slice with no static type still adds its widget
                                // but touches no refine entry.
                                slice.staticType?.let { type ->
                                    updateRefine(type, getRefineProxy(type) ?: refine)
                                }
                                proxies.add(widget)
                            }
                        }
                        is KNResult.KNFailure -> result.error
                    }
                }
                else -> Unit
            }
        }
        // Mentions are added only when the page has legal notices and the mapper returns a
        // non-null result.
        lobby.legalNotices?.let { notices ->
            drupalMentionsMapper.toMentionsProxy(notices)?.let { mentions ->
                proxies.add(mentions)
            }
        }
        // The store receives the items before widget mapping.
        lobbyStore.getFormattedLobby() ?: let { lobbyStore.updateLobby(proxies) }
        lobbyStore.updateLobby(proxies)
        // Only widget carousels are replaced, by the factory's result for the given games; every
        // other item passes through unchanged and order is kept.
        return proxies.map { proxy ->
            when (proxy) {
                is KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy -> lobbyWidgetMapperFactory.getWidgetProxy(proxy, games)
                else -> proxy
            }
        }
    }

    /**
     * Applies the same widget mapping to a single widget, without reading or writing any store.
     */
    override fun toLobbyWidgetProxy(widget: KNDrupalItemProxy.KNDrupalCarouselProxy.KNDrupalWidgetCarouselProxy, games: List<String>): KNDrupalItemProxy.KNDrupalCarouselProxy =
        lobbyWidgetMapperFactory.getWidgetProxy(widget, games)

}
