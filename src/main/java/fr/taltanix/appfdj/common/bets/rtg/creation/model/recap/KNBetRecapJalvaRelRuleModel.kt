/*
 * Supplies the rule-acceptance line of the recap. It gives a fixed label carrying link markup, a
 * routing to the rule reference from the catalog, and the checked state passed in at construction.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNBetRecapJalvaRelRuleModel(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val jalvaRelValid: Boolean
) : KNBetRecapJalvaRelRuleModelProtocol,
    DIAware {

    private val catalogWorker: KNCatalogWorkerProtocol by di.instance()

    override val betRecapJalvaRelRuleValue: String
        get() = "J'accepte <link>le règlement général des jeux de tirage</link>"

    /**
     * A new routing is built on each read, using the catalog's current tmpRules.abo value.
     */
    override val betRecapJalvaRelRuleRouting: KNBetAction.KNRouting.KNRule
        get() = KNBetAction.KNRouting.KNRule(catalogWorker.get().tmpRules.abo)

    /**
     * This is fixed when the model is built. A later change to the bet's flag is not seen by this
     * instance.
     */
    override val isBetRecapJalvaRelRuleSelected: Boolean
        get() = jalvaRelValid

    /**
     * Carries the constructor arguments other than di, so a caller can pass them as the arg of
     * di.instance.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val jalvaRelValid: Boolean
    )
}
