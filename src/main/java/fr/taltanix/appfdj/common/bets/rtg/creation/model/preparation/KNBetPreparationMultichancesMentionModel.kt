/*
 * Supplies the legal mention shown under the Multichances packs. It pairs a French text, which
 * carries an inline link tag, with a routing action to the rules for that game. The text needs
 * only the game type, while the routing goes to the catalog for the rule on every access.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * The catalog worker is resolved lazily through Kodein on the first routing read, not at
 * construction. The text embeds the game title.
 */
internal class KNBetPreparationMultichancesMentionModel(di: DI, private val gameType: KNGameTypeEnum) :
    KNBetPreparationMultichancesMentionModelProtocol {

    // ------------------------------------------------------------------------------------------
    // Dependencies
    // ------------------------------------------------------------------------------------------
    private val catalogWorker by di.instance<KNCatalogWorkerProtocol>()

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------
    override val betPreparationMultichancesMentionValue: String
        get() = "*Montant correspondant à l'achat d'une part parmi le nombre total de parts contenues dans le pack ${gameType.title} concerné. <link>Voir règlement</link>"

    /**
     * Only LOTO maps to the Loto rule, and any other game type gets the EuroMillions rule.
     * catalogWorker.get() sits inside each branch, so each access makes exactly one catalog read.
     */
    override val betPreparationMultichancesMentionRouting: KNBetAction.KNRouting.KNRule
        get() = KNBetAction.KNRouting.KNRule(
            if (gameType == KNGameTypeEnum.LOTO)
                catalogWorker.get().games.loto.rule
            else
                catalogWorker.get().games.euromillions.rule
        )
}
