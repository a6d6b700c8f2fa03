/*
 * Wraps one Joker+ proxy as the display model of a single numbered game. It exposes a name with
 * its selected state, the option toggle and the first two stakes. Each getter builds a new child
 * model from the proxy on every read, so a read picks up whatever the proxy holds at that moment
 * rather than a stored snapshot.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusGameNameModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusGameNameModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusOptionModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.KNBetJokerPlusOptionModelProtocol

/**
 * index is used only for the label; for example, index 2 produces the name "Jeu 2".
 */
internal class KNBetPreparationJokerPlusGameModel(
    override val jokerPlus: KNBetJokerPlusProxy,
    val index: Int
) : KNBetPreparationJokerPlusGameModelProtocol {

    // ------------------------------------------------------------------------------------------
    // Properties
    // ------------------------------------------------------------------------------------------
    override val betPreparationJokerPlusGameName: KNBetJokerPlusGameNameModelProtocol
        get() = KNBetJokerPlusGameNameModel(
            "Jeu $index",
            jokerPlus.selected
        )

    /**
     * The option label is fixed, while the option value and its disabled state come straight from
     * the proxy.
     */
    override val betPreparationJokerPlusGameOption: KNBetJokerPlusOptionModelProtocol
        get() = KNBetJokerPlusOptionModel("+ ou - 1", jokerPlus.option, jokerPlus.optionDisabled)

    /**
     * Requires stakes to hold at least one entry, since first() throws on an empty list.
     */
    override val betPreparationJokerPlusGameFirstStake: KNBetPreparationJokerPlusStakeModelProtocol
        get() = KNBetPreparationJokerPlusStakeModel(
            jokerPlus.stakes.first()
        )

    /**
     * Requires at least two stakes, or indexing at 1 fails; any stakes past the second are not
     * exposed here.
     */
    override val betPreparationJokerPlusGameSecondStake: KNBetPreparationJokerPlusStakeModelProtocol
        get() = KNBetPreparationJokerPlusStakeModel(
            jokerPlus.stakes[1]
        )
}
