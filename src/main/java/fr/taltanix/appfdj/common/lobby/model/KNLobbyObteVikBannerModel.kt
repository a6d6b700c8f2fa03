/*
 * Turns an ObteVik banner proxy into a lobby item of type BANNER, exposing its amount, suffix,
 * description and refresh interval. The store and worker are resolved from the DI container
 * through lazy delegates, so they are looked up on first use and not at construction. Each
 * property is a getter with no cached value, so a new value in the store shows up on the next
 * read.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyObteVikStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyObteVikBannerModel(override val di: DI, banner: KNDrupalItemProxy.KNDrupalObteVikBannerProxy) :
    KNLobbyObteVikBannerModelProtocol,
    KNLobbyItemModelProtocol,
    DIAware {
    private val illikoLobbyObteVikStore by di.instance<KNIllikoLobbyObteVikStoreProtocol>()
    private val illikoObteVikWorker by di.instance<KNIllikoObteVikWorkerProtocol>()
    private val banner: KNDrupalItemProxy.KNDrupalObteVikBannerProxy = banner
    override val type = KNLobbyItemEnum.BANNER

    /**
     * Uses the amount from the store when it returns a value, and falls back to the banner's own
     * amount when it returns null.
     */
    override val lobbyObteVikBannerAmount
        get(): Float = illikoLobbyObteVikStore.get() ?: banner.obteVik.amount

    /**
     * Appends the exponent right after the suffix, or nothing when the exponent is null, because
     * the elvis operator gives an empty string.
     */
    override val lobbyObteVikBannerAmountSuffix
        get(): String =
            "${banner.obteVik.amountSuffix}${banner.obteVik.exponent ?: ""}"

    override val lobbyObteVikBannerDescription
        get(): String =
            banner.description

    override val lobbyObteVikRefreshDurationMs
        get(): Long = illikoObteVikWorker.refreshFrequencyMs

    override val gameBannerUID: String?
        get() = banner.uid

    /**
     * This banner has no title: the description is served both here and through
     * lobbyObteVikBannerDescription.
     */
    override val gameBannerTitle: String?
        get() = null

    override val gameBannerDescription: String
        get() = banner.description
}
