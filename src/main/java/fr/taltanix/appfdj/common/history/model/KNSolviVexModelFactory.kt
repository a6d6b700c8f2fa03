/*
 * Builds the in-progress and terminated sections of the history screen from the proxy captured at
 * construction. Each bet becomes an item through a bet-history factory resolved from di with the
 * CLASSIC tag. Both sections are getters, so each read maps the lists again. Every item gets a
 * KNDetails action carrying the bet and its index within its own list, so index 0 occurs once in
 * each section.
 */
package fr.taltanix.appfdj.common.history.model

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.model.KNBetHistoryModelFactoryProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.history.interactor.KNHistoryAction
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelFactoryProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModel
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModelProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNSolviVexModelFactory(override val di: DI,
                                private val proxy: KNSolviVexProxy): KNSolviVexModelFactoryProtocol, DIAware {

    private val betHistoryModelFactory: KNBetHistoryModelFactoryProtocol by instance(tag = "CLASSIC")

    override val solviVexInProgressSection: KNSolviVexSectionModelProtocol?
        get() {
            // An empty inProgress list gives no section. Inside the lambda, proxy is the list
            // element and shadows the class field.
            return if (proxy.inProgress.isEmpty()) null else KNSolviVexSectionModel(
                _getsHistorySectionTitle = "Mes jeux en cours",
                _getsHistorySectionItems = proxy.inProgress.mapIndexed { index, proxy ->
                    betHistoryModelFactory.getBetHistoryModel(
                        proxy = proxy,
                        action = KNHistoryAction.KNRouting.KNBetAction.KNDetails(proxy, index)
                    )
                }
            )
        }

    /**
     * Always returns a section, even for an empty terminated list. The button appears only when
     * moreTerminated is true, and it routes to KNMoreTerminated.
     */
    override val solviVexTerminatedSection: KNSolviVexSectionModelProtocol
        get() = KNSolviVexSectionModel(
            _getsHistorySectionTitle = "Mes jeux terminés",
            _getsHistorySectionItems = proxy.terminated.mapIndexed { index, proxy ->
                betHistoryModelFactory.getBetHistoryModel(
                    proxy = proxy,
                    action = KNHistoryAction.KNRouting.KNBetAction.KNDetails(proxy, index)
                )
            },
            _getsHistorySectionMention = "Retrouvez ici votre historique de jeux sur 12 mois !",
            _getsHistorySectionButton = if (proxy.moreTerminated) KNValidationLabelModel(
                validationLabelValue = "Voir tous mes jeux terminés",
                validationLabelAction = KNHistoryAction.KNRouting.KNBetAction.KNMoreTerminated
            ) else null
        )
}
