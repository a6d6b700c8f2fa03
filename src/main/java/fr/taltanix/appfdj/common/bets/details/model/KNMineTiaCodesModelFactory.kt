/*
 * Extends KNBetCodesV2Model to change only the codes mention text; everything else comes from the
 * parent, built from the DI container, game type, code type and bet.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesV2Model
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import org.kodein.di.DI

internal class KNMineTiaCodesModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    codeType: KNCodeTypeEnum,
    bet: KNBetProxy
) : KNBetCodesV2Model(di, gameType, codeType, bet) {
    /**
     * Only a raffle code on EuroMillions gets additionnalCode appended after a space, and any
     * other pairing keeps the parent mention.
     */
    override val betCodesMention: String
        get() =
            if (codeType == KNCodeTypeEnum.RAFFLE && gameType == KNGameTypeEnum.EUROMILLIONS) {
                "${super.betCodesMention} ${additionnalCode}"
            } else {
                super.betCodesMention
            }
}
