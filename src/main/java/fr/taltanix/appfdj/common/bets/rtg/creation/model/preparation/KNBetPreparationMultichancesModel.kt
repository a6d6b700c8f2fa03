/*
 * Builds the Multichances section of bet preparation. It provides a fixed French title, subtitle
 * and selection prompt, an explanation key, one closed-pack model per entry in the bet's
 * multichances list, and a legal mention model. Every property is recomputed on each read, so the
 * pack list follows the current contents of the bet proxy.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI
import org.kodein.di.DIAware

/**
 * The DI container is handed to each mention model, which resolves the catalog worker from it.
 */
internal class KNBetPreparationMultichancesModel(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val bet: KNBetProxy
) : KNBetPreparationMultichancesModelProtocol, DIAware {

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------

    override val betPreparationMultichancesSubtitle: String
        get() = "Comment ça marche ?"

    /**
     * The embedded newline splits the title over two lines.
     */
    override val betPreparationMultichancesTitle
        get() = "Multipliez les grilles,\nmultipliez vos chances !"

    override val betPreparationMultichancesSelection: String
        get() = "Sélectionnez votre pack pour le prochain tirage"

    /**
     * Keeps the order of the bet's multichances list; an empty list yields an empty pack list.
     */
    override val betPreparationMultichancesPacks: List<KNBetPackClosedModelProtocol>
        get() = bet.multichances.map {
            KNBetPackClosedModel(
                gameType,
                it
            )
        }

    override val betPreparationMultichancesExplanation
        get() =
            KNBetExplanationEnum.MULTICHANCES_HOW_IT_WORKS

    override val betPreparationMultichancesLegalMentions: KNBetPreparationMultichancesMentionModelProtocol
        get() = KNBetPreparationMultichancesMentionModel(
            di,
            gameType
        )
}
