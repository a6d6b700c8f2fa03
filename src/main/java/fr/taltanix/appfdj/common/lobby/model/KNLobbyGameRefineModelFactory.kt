/*
 * Assembles the whole refine screen model from a KNLobbyRefineProxy: a fixed title, a sort block
 * built by a new KNLobbyGameRefineSortModelFactory, one filter section per filter proxy, a
 * validation label with the game count, and a reset action. getLobbyGameRefineModel is the entry
 * point. Each builder reads the proxy on its own, so none depends on another's output. The
 * injected DI is only passed on to each per-section factory, which resolves its ObteVik
 * dependencies from it.
 */
package fr.taltanix.appfdj.common.lobby.model

import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.appfdj.common.lobby.data.proxy.KNLobbyRefineProxy
import fr.taltanix.appfdj.common.lobby.interactor.KNLobbyRefineAction
import org.kodein.di.DI
import org.kodein.di.DIAware

class KNLobbyGameRefineModelFactory(
    override val di: DI,
): KNLobbyGameRefineModelFactoryProtocol, DIAware {

    val lobbyGameRefineTitle: String
        get() = "Affiner"

    /**
     * One section per filter proxy, in proxy order. The jackpot builder runs only when the proxy
     * has a obteVik; otherwise that field is null.
     */
    fun getLobbyGameRefineFilters(refine: KNLobbyRefineProxy): List<KNLobbyGameRefineFilterSectionModelProtocol> {
        return refine.filtersProxies.map { proxy ->
            val factory = KNLobbyGameRefineFilterSectionModelFactory(di, proxy)
            KNLobbyGameRefineFilterSectionModel(
                _lobbyGameRefineFilterSectionTitle = factory.lobbyGameRefineFilterSectionTitle,
                _lobbyGameRefineFilterSectionObteVik = proxy.obteVik?.let { factory.getLobbyGameRefineFilterSectionObteVik(it) },
                _lobbyGameRefineFilterSectionSection = factory.lobbyGameRefineFilterSubSection
            )
        }
    }

    val lobbyGameRefineReset: KNLobbyRefineAction.KNReset
        get() = KNLobbyRefineAction.KNReset

    fun getLobbyGameRefineSort(refine: KNLobbyRefineProxy): KNLobbyGameRefineSortModelProtocol {
        // The sort factory is stateless, so a new instance on each call gives the same result.
        return KNLobbyGameRefineSortModelFactory().getLobbyGameRefineSortModel(refine.sortProxy)
    }

    fun getLobbyGameRefineValidation(refine: KNLobbyRefineProxy): KNValidationLabelModelProtocol {
        return KNValidationLabelModel(
            validationLabelValue = when (refine.totalGames) {
                1 -> "Voir le jeu"
                else -> "Voir les ${refine.totalGames} jeux"
            },
            validationLabelAction = KNLobbyRefineAction.KNRouting.KNValidateSelection
        )
    }

    /**
     * Arguments are positional and must stay in KNGameRefineModel's order: title, sort, filters,
     * validation, reset.
     */
    override fun getLobbyGameRefineModel(refine: KNLobbyRefineProxy): KNGameRefineModelProtocol {
        return KNGameRefineModel(
            lobbyGameRefineTitle,
            getLobbyGameRefineSort(refine),
            getLobbyGameRefineFilters(refine),
            getLobbyGameRefineValidation(refine),
            lobbyGameRefineReset
        )
    }
}
