/*
 * Builds the recap data for a bet's extra codes (My Million or raffle) from a game type, a code
 * type, the bet, its draw announces and its state config. `betCodesMention` is the main path. It
 * counts the bet's simple grids, picks a French sentence builder from the game and code pair, and
 * falls back to an empty string for other pairs or missing data. The EuroMillions raffle branch
 * reads the first NORMAL announce and the config week masks, then formats the dates it gets from
 * `getEuromillionsRaffleDays` through the injected date helper. Intervals and code lists are
 * always empty here.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import com.soywiz.klock.DateTime as DateValue
import fr.taltanix.appfdj.common.bets.rtg.core.config.KNBetConfigHelperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.simple
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesIntervalModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.core.data.common.api.toStringAmount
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

class KNBetRecapClassicCodesModelFactory(
    di: DI,
    private val gameType: KNGameTypeEnum,
    private val codeType: KNCodeTypeEnum,
    private val bet: KNBetProxy,
    private val announces: List<KNDrawAnnounceProxy>?,
    private val betConfig: KNBetStateConfigProxy
) : KNAbstractBetRecapCodesModelFactory(di, gameType, bet, announces),
    KNBetRecapClassicCodesModelFactoryProtocol {

    /**
     * Holds the same five values the constructor takes, without the DI container.
     */
    data class KNArgs(
        val gameType: KNGameTypeEnum,
        val codeType: KNCodeTypeEnum,
        val bet: KNBetProxy,
        val announces: List<KNDrawAnnounceProxy>?,
        val betConfig: KNBetStateConfigProxy
    )

    /**
     * Both helpers are resolved from the DI container through Kodein's lazy delegate on first
     * access.
     */
    private val betConfigHelper by di.instance<KNBetConfigHelperProtocol>()
    private val dateHelper by di.instance<KNDateHelperProtocol>()

    /**
     * Returns an empty string in any of these cases: announces or week masks are null or empty, no
     * NORMAL announce exists, its `drawnAt` is null, `simple` is zero or negative, or no raffle
     * days are found. A count of 2 selects the plural form of both words.
     */
    private fun getEuromillionsSubscriptionRaffleCodes(simple: Int): String {
        val weekMasks = betConfig.drawConfiguration.weekMasks
        if (announces.isNullOrEmpty() || weekMasks.isNullOrEmpty()) return ""

        val normalAnnounce = announces.firstOrNull { it.type == KNDrawTypeEnum.NORMAL } ?: return ""

        val drawnAt = normalAnnounce.drawnAt ?: return ""

        val raffleDays = getEuromillionsRaffleDays(drawnAt)

        return when {
            simple <= 0 -> ""
            raffleDays.isEmpty() -> ""
            else -> {
                val s =
                    "code".pluralize(simple > 1) + " supplémentaire".pluralize(simple > 1)
                "$simple $s pour le tirage exceptionnel du ${getRaffleDrawDate(raffleDays[0], raffleDays.getOrNull(1))}"
            }
        }
    }

    /**
     * Unlike the EuroMillions raffle text, this builds the sentence for any count, with the amount
     * taken from the game config's `raffleAmount`.
     */
    private fun getLotoSubscriptionRaffleCodes(simple: Int): String {
        val s1 = "code".pluralize(simple > 1)
        val s2 = "attribué".pluralize(simple > 1)
        val s3 = gameType.title
        val s4 = betConfigHelper.getGameConfig(gameType).raffleAmount.toStringAmount()
        return "$simple $s1 $s3 $s2 après validation de votre sélection pour tenter de gagner $s4"
    }

    /**
     * Returns an empty string when the first date formats to empty, even if a second date exists.
     * Otherwise, for 12/05 and 15/05 it gives "12/05 et du 15/05", and for equal dates just
     * "12/05".
     */
    private fun getRaffleDrawDate(firstDate: DateValue, secondDate: DateValue?): String =
        dateHelper.formatDate(firstDate, "dd/MM").takeIf { it.isNotEmpty() }
            ?.let { first ->
                secondDate?.takeIf { it != firstDate }?.let {
                    "$first et du ${dateHelper.formatDate(it, "dd/MM")}"
                } ?: first
            }
            ?: ""


    /**
     * Only MY_MILLION and RAFFLE map to an explanation; every other code type yields null.
     */
    override val betCodesExplanation: KNBetExplanationEnum? get() =
        when (codeType) {
            KNCodeTypeEnum.MY_MILLION -> KNBetExplanationEnum.MY_MILLION
            KNCodeTypeEnum.RAFFLE     -> KNBetExplanationEnum.RAFFLE
            else -> null
        }

    override val betCodesGameType: KNGameTypeEnum get() =
        gameType

    override val betCodesIntervals: List<KNBetCodesIntervalModelProtocol> get() =
        emptyList()

    override val betCodesList: List<KNBetNumberModelProtocol> get() =
        emptyList()

    /**
     * Recomputed on each read, so it reflects the bet's current grids.
     */
    override val betCodesMention: String get() {
        val simple = bet.grids.simple()
        return when {
            gameType == KNGameTypeEnum.EUROMILLIONS &&
                    codeType == KNCodeTypeEnum.MY_MILLION ->
                "$simple ${"code".pluralize(simple > 1)} My Million ${
                    "attribué".pluralize(
                        simple > 1
                    )
                } après validation de votre sélection pour multiplier vos chances de devenir Millionnaire"

            gameType == KNGameTypeEnum.EUROMILLIONS &&
                    codeType == KNCodeTypeEnum.RAFFLE -> getEuromillionsSubscriptionRaffleCodes(
                simple
            )

            gameType.isLotoUniverse() &&
                    codeType == KNCodeTypeEnum.RAFFLE -> getLotoSubscriptionRaffleCodes(simple)

            else -> ""
        }
    }

    override val betCodesType: KNCodeTypeEnum get() =
        codeType
}
