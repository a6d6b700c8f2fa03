/*
 * Turns one refine filter section proxy into display values: a section title, one sub-section
 * model per entry in the proxy's sectionProxy list, and, on request, an ObteVik amount model. The
 * store and worker for the ObteVik model come from the Kodein container given as di, so it must
 * bind both types before getLobbyGameRefineFilterSectionObteVik is called. The title and
 * sub-section list are rebuilt from filtersProxy on every read.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionProxy
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineFilterSectionObteVikAmountProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction
import fr.taltanix.appfdj.common.lobby.store.illiko.KNIllikoLobbyObteVikStoreProtocol
import fr.taltanix.appfdj.common.lobby.worker.illiko.KNIllikoObteVikWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNLobbyGameRefineFilterSectionModelFactory(
    override val di: DI,
    private val filtersProxy: KNLobbyRefineFilterSectionProxy): KNLobbyGameRefineFilterSectionModelFactoryProtocol, DIAware {

    /**
     * Kodein lazy delegate, resolved on first access rather than at construction.
     */
    private val illikoLobbyObteVikStore: KNIllikoLobbyObteVikStoreProtocol by this.instance()
    private val illikoObteVikWorker: KNIllikoObteVikWorkerProtocol by this.instance()

    /**
     * A non-null store value overrides the proxy amount. The suffix joins amountSuffix and
     * exponent, and a null exponent adds nothing, so suffix "M" with exponent "2" gives "M2".
     */
    fun getLobbyGameRefineFilterSectionObteVik(proxy: KNLobbyRefineFilterSectionObteVikAmountProxy): KNGameRefineFilterSectionObteVikModelProtocol {
        return KNGameRefineFilterSectionObteVikModel(
            _gameRefineFilterSectionObteVikAmount = this.illikoLobbyObteVikStore.get() ?: proxy.amount,
            _gameRefineFilterSectionObteVikAmountSuffix = "${proxy.amountSuffix}${proxy.exponent ?: ""}",
            _gameRefineFilterSectionObteVikRefreshDurationMs = this.illikoObteVikWorker.refreshFrequencyMs
        )
    }

    val lobbyGameRefineFilterSectionTitle: String
        get() = this.filtersProxy.sectionTitle

    /**
     * The title shows the selected count in parentheses, so "Tickets" with 3 gives "Tickets (3)".
     * Each row's KNFilter action wraps that row's own proxy.
     */
    val lobbyGameRefineFilterSubSection: List<KNGameRefineFilterSubSectionModelProtocol>
        get() = filtersProxy.sectionProxy.map { proxy -> KNGameRefineFilterSubSectionModel(
            _gameRefineFilterSubSectionTitle = "${proxy.title} (${proxy.totalSelectedGames})",
            _gameRefineFilterSubSectionSelected = proxy.selected,
            _gameRefineFilterSubSectionDisabled = proxy.disabled,
            _gameRefineFilterSubSectionAction = KNLobbyRefineAction.KNFilter(proxy)
        )}
}
