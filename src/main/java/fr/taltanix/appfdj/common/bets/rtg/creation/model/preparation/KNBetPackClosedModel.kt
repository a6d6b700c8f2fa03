/*
 * Builds the display pieces for a closed multichance pack card from its pack proxy: a starting
 * price label, the grid and code counts and a choose button. Each property is a getter, so every
 * read creates a new model from the pack's current values and no state is kept apart from the
 * constructor arguments.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.common.api.toStringOrZero
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModel
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol

class KNBetPackClosedModel(private val gameType: KNGameTypeEnum, override val pack: KNBetPackMultichancesProxy) : KNBetPackClosedModelProtocol {

    /**
     * The part amount goes through toStringOrZero, and an asterisk is appended to the value text.
     */
    override val betPackClosedAmount: KNLabelModelProtocol
        get() = KNLabelModel(titleStr = "À partir de", valueStr = "${pack.partAmount.toStringOrZero(true)}*")

    /**
     * Both counts read pack.totalBoards, so the simple grid count and the code count always show
     * the same number. Only the codes label varies, with a mention that KNStringHelper gives for
     * the game type.
     */
    override val betPackClosedNbGrids: KNBetMultichancesPackGridsModelProtocol
        get() = KNBetMultichancesPackGridsModel(
                nbSimpleGridsValue = pack.totalBoards,
                nbCodesSuffix = "Codes ${KNStringHelper.getCodesMention(gameType = gameType)}",
                nbCodesValue = pack.totalBoards,
        )

    /**
     * The button carries the same click action for every pack, so callers must use the pack
     * property to know which one was chosen.
     */
    override val betPackClosedPlay: KNValidationLabelModelProtocol
        get() = KNValidationLabelModel(validationLabelValue = "Choisir ce pack", validationLabelAction = KNBetAction.KNPlayButtonAction.Click)

}
