/*
 * Builds the recap model for a bet's multichance codes, either My Million or raffle. The
 * constructor captures the game type, code type, bet, optional draw announces and state config.
 * betCodesMention reads the selected multichance's board count and picks a sentence builder by
 * game and code type. The other properties return the code type, the game type, an explanation
 * enum and empty interval and code lists. The Euromillions raffle sentence needs announces and
 * week masks, takes the first NORMAL announce's draw date, gets raffle days from the parent class
 * and formats the first one as day/month.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import com.soywiz.klock.DateTime as DrawDate
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesIntervalModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy
import org.kodein.di.DI
import org.kodein.di.instance

/**
 * The announces are passed on to KNAbstractBetRecapCodesModelFactory, while betConfig is kept here
 * only for the Euromillions raffle week-mask check.
 */
class KNBetRecapMultichancesCodesModelFactory(
    di: DI,
    private val gameType: KNGameTypeEnum,
    private val codeType: KNCodeTypeEnum,
    private val bet: KNBetProxy,
    private val announces: List<KNDrawAnnounceProxy>?,
    private val betConfig: KNBetStateConfigProxy
) : KNAbstractBetRecapCodesModelFactory(di, gameType, bet, announces),
    KNBetRecapMultichancesCodesModelFactoryProtocol {

    /**
     * Holds the same five values as the constructor, without di.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val codeType: KNCodeTypeEnum,
        val bet: KNBetProxy,
        val announces: List<KNDrawAnnounceProxy>?,
        val betConfig: KNBetStateConfigProxy
    )

    // DEPENDENCIES
    private val dateHelper: KNDateHelperProtocol by di.instance()

    /** Returns the bet multichances codes mention. */
    override val betCodesMention: String
        get() {
            // Throws NoSuchElementException when no multichance entry is selected. The selected
            // entry's totalBoards is the count used in each sentence below.
            val simpleMultichances = bet.multichances.first { it.selected }.totalBoards

            // A Loto-universe game with MY_MILLION, or any other combination not matched below,
            // falls through to an empty string.
            if (gameType == KNGameTypeEnum.EUROMILLIONS && codeType == KNCodeTypeEnum.MY_MILLION) {
                return "$simpleMultichances ${"code".pluralize(simpleMultichances > 1)} My Million après validation de votre sélection"
            } else if (gameType == KNGameTypeEnum.EUROMILLIONS && codeType == KNCodeTypeEnum.RAFFLE) {
                return getEuromillionsSubscriptionRaffleCodes(simpleMultichances)
            } else if (gameType.isLotoUniverse() && codeType == KNCodeTypeEnum.RAFFLE) {
                return getLotoSubscriptionRaffleCodes(simpleMultichances)
            }

            return ""
        }

    /** Returns the bet multichances codes intervals. */
    override val betCodesIntervals: List<KNBetCodesIntervalModelProtocol>
        get() = listOf()
    /** Returns the bet multichances codes list. */
    override val betCodesList: List<KNBetNumberModelProtocol>
        get() = listOf()

    /** Returns the bet multichances codes type. */
    override val betCodesType: KNCodeTypeEnum
        get() = codeType

    /** Returns the bet multichances codes game type. */
    override val betCodesGameType: KNGameTypeEnum
        get() = gameType

    /** Returns the bet multichances codes explanation. */
    override val betCodesExplanation: KNBetExplanationEnum?
        get() = when {
            // Only MY_MILLION and RAFFLE map to a multichance explanation; any other code type
            // gives null.
            codeType == KNCodeTypeEnum.MY_MILLION -> KNBetExplanationEnum.MY_MILLION_MULTICHANCES
            codeType == KNCodeTypeEnum.RAFFLE -> KNBetExplanationEnum.RAFFLE_MULTICHANCES
            else -> null
        }

    // PRIVATE METHODS
    private fun getEuromillionsSubscriptionRaffleCodes(simpleMultichances: Int): String {
        val weekMasks = betConfig.drawConfiguration.weekMasks

        // If either list is null or empty the result is "", and the same happens when there is no
        // NORMAL announce.
        if (announces.isNullOrEmpty() || weekMasks.isNullOrEmpty()) {
            return ""
        }

        // Draw date of the first normal announce.
        val drawnAt = announces.firstOrNull { it.type == KNDrawTypeEnum.NORMAL }?.drawnAt ?: return ""
        val raffleDays = getEuromillionsRaffleDays(drawnAt)

        var infoRaffleStr = ""
        // A count of 0, or no raffle days, leaves the result as "". A count of 3 takes the plural
        // forms and a count of 1 the singular ones, followed by the first raffle day's date.
        if (simpleMultichances > 0 && raffleDays.isNotEmpty()) {
            infoRaffleStr = "$simpleMultichances ${
                "code".pluralize(simpleMultichances > 1) + " supplémentaire".pluralize(
                    simpleMultichances > 1
                )
            } pour le tirage exceptionnel du ${getRaffleDrawDate(raffleDays[0])}"
        }

        return infoRaffleStr
    }

    private fun getLotoSubscriptionRaffleCodes(simpleMultichances: Int): String {
        return "$simpleMultichances ${"code".pluralize(simpleMultichances > 1)} ${gameType.title} après validation de votre sélection"
    }

    private fun getRaffleDrawDate(date: DrawDate): String {
        // Keeps only a two-digit day and month, for example 14/02.
        return dateHelper.formatDate(date, "dd/MM")
    }
}
