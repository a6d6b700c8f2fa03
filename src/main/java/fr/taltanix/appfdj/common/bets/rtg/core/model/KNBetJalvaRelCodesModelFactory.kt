/*
 * Specialises the bet codes model so that it lists no codes and no intervals and only supplies a
 * mention sentence. The mention takes the parent's text and adds a suffix chosen by game type and
 * code type. A config helper supplies a raffle amount and the catalog supplies a feature flag.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.worker.catalog.KNCatalogWorkerProtocol

import org.kodein.di.DI
import org.kodein.di.instance

internal class KNBetJalvaRelCodesModelFactory(
    di: DI,
    gameType: KNGameTypeEnum,
    codeType: KNCodeTypeEnum,
    bet: KNBetProxy
) : KNBetCodesV2Model(di, gameType, codeType, bet), KNBetJalvaRelCodesModelFactoryProtocol {

    //region DI

    private val betConfigHelper: KNBetConfigHelperProtocol by di.instance()
    private val catalogWorker: KNCatalogWorkerProtocol by instance()

    //endregion

    override val betCodesList: List<KNBetNumberModelProtocol>
        get() = emptyList()

    override val betCodesIntervals: List<KNBetCodesIntervalModelProtocol>
        get() = emptyList()

    /**
     * Only LOTO, EUROMILLIONS and EURODREAMS get a mention; any other game type gives an empty
     * string. For EURODREAMS the mention is also empty while the catalog's raffle flag is off.
     */
    override val betCodesMention: String
        get() {
            if (gameType == KNGameTypeEnum.LOTO
                || gameType == KNGameTypeEnum.EUROMILLIONS
                || gameType == KNGameTypeEnum.EURODREAMS
            ) {
                return if (gameType == KNGameTypeEnum.EURODREAMS && !catalogWorker.get().tmpFeaturesEdms.isRaffleEnabled) ""
                else super.betCodesMention + jalvaRelMention
            } else {
                return ""
            }
        }

    private val jalvaRelMention: String
        get() {
            // A pair not matched below, such as LOTO with MY_MILLION, falls to the else branch and
            // adds nothing to the parent's text.
            return when {
                gameType == KNGameTypeEnum.EUROMILLIONS && codeType == KNCodeTypeEnum.MY_MILLION -> " à chaque tirage pour multiplier vos chances de devenir Millionaire"
                gameType == KNGameTypeEnum.EUROMILLIONS && codeType == KNCodeTypeEnum.RAFFLE -> " si mon Abo + est éligible et participe à l'un des tirages exceptionnels"
                gameType == KNGameTypeEnum.EURODREAMS && codeType == KNCodeTypeEnum.RAFFLE -> " automatiquement si mon ABO+ est éligible et participe à l'un des Tirages Exceptionnels"
                gameType == KNGameTypeEnum.LOTO && codeType == KNCodeTypeEnum.RAFFLE -> {
                    // The LOTO raffle suffix is the only one that reads config, formatting the
                    // game's raffle amount as an amount string.
                    val amount = betConfigHelper.getGameConfig(gameType).raffleAmount
                    " à chaque tirage pour tenter de gagner ${amount.toStringAmount()}"
                }
                else -> ""
            }
        }

    /**
     * Bundles the constructor arguments other than the DI container into one value.
     */
    data class KNArgs(val gameType: KNGameTypeEnum, val codeType: KNCodeTypeEnum, val bet: KNBetProxy)
}
