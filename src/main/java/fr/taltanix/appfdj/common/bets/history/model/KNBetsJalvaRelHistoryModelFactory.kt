/*
 * Splits an ABO+ history proxy into list sections. When both lists are empty it shows only an
 * empty-state section; otherwise it shows "En cours" and "Inactifs" sections, each present only
 * when its list has items. Rows come from the factory bound under the tag "ABO_PLUS", and each row
 * carries a KNDetails routing action for its own proxy. The sections are getters, so every read
 * rebuilds their models.
 */
package fr.taltanix.appfdj.common.bets.history.model

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

import fr.taltanix.appfdj.common.bets.history.data.proxy.KNSolviVexProxy
import fr.taltanix.appfdj.common.bets.history.interactor.KNBetsJalvaRelHistoryAction
import fr.taltanix.appfdj.common.models.core.KNSolviVexModelFactoryProtocol
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModel
import fr.taltanix.appfdj.common.models.core.KNSolviVexSectionModelProtocol

class KNBetsJalvaRelHistoryModelFactory(override val di: DI, private val proxy: KNSolviVexProxy) :
    KNSolviVexModelFactoryProtocol, DIAware {

    /**
     * Kodein resolves this on first use, so a binding with this tag must exist before any section
     * is read.
     */
    private val betHistoryModelFactory: KNBetHistoryModelFactoryProtocol by instance(tag = "ABO_PLUS")

    override val solviVexEmptySection: KNSolviVexSectionModelProtocol?
        get() = if (proxy.inProgress.isEmpty() && proxy.terminated.isEmpty()) {
            // Only the empty section gets a description text; the other sections are built without
            // a third argument.
            KNSolviVexSectionModel("Mes ABO+", emptyList(),
                "Retrouvez ici votre historique ABO+ sur les 12 derniers mois")
        }
        else null
    override val solviVexInProgressSection: KNSolviVexSectionModelProtocol?
        get() = when {
            proxy.inProgress.isEmpty() -> null
            else -> KNSolviVexSectionModel("En cours",
                proxy.inProgress.map { betHistoryModelFactory.getBetHistoryModel(it, KNBetsJalvaRelHistoryAction.KNRouting.KNDetails(it)) })
        }
    override val solviVexTerminatedSection: KNSolviVexSectionModelProtocol?
        get() = when {
            proxy.terminated.isEmpty() -> null
            else -> KNSolviVexSectionModel("Inactifs",
                proxy.terminated.map { betHistoryModelFactory.getBetHistoryModel(it, KNBetsJalvaRelHistoryAction.KNRouting.KNDetails(it)) })
        }

}
