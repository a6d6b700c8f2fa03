/*
 * Builds the display model for one code type of a bet. It takes the first code group in the bet
 * proxy that matches codeType and turns its intervals, codes and draw dates into text and ball
 * models. Helpers come from Kodein: one formats dates, and the other says whether the bet's
 * multichances form a pack, which removes the allocation word from the mention. EuroMillions
 * raffle codes take their dates from the code group, while other raffle and My Million codes use
 * the bet's draws. Every getter recomputes its result from the proxy on each access.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.simple
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.severalDraws
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.utils.KNStringHelper
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize

import com.soywiz.klock.DateTime as CalendarDate

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

open class KNBetCodesV2Model(
    override val di: DI,
    protected val gameType: KNGameTypeEnum,
    protected val codeType: KNCodeTypeEnum,
    private val bet: KNBetProxy
) : KNBetCodesModelProtocol, DIAware {

    /**
     * Resolved from the DI container on first use.
     */
    private val dateHelper: KNDateHelperProtocol by instance()
    /**
     * The binding receives gameType as its argument, so the resolved worker can differ per game.
     */
    private val multichancesWorker: KNBetMultichancesWorkerProtocol by instance(arg = gameType)

    /**
     * Evaluated once at construction. When no group matches, every list getter returns empty and
     * both draw helpers use singular wording.
     */
    private val codesProxy = bet.codes.firstOrNull { it.type == codeType }

    /** Draw mention for Raffle and My Million codes */
    private fun getDrawCode(): String {
        // Wording stays singular unless the code group spans several draws. The date range comes
        // from the bet's first and last draw dates.
        val several = codesProxy?.severalDraws() ?: false
        return "${"pour le".pluralize(several)} ${"tirage".pluralize(several)} du ${getRaffleDrawDate(
            bet.draws.firstDrawDateV2 ,
            bet.draws.lastDrawDateV2 ,
            "au"
        )}"
    }

    /** EuroMillions Raffle Code */
    private fun getEuromillionsRaffleCode(): String {

        val several = codesProxy?.severalDraws() ?: false
        // Here the dates come from the code group itself, not from the bet's draws. With no group,
        // both indexes give null.
        val dates: List<CalendarDate?> = codesProxy?.let { listOf(it.firstDrawDateV2, it.lastDrawDateV2) } ?: emptyList()
        return "${"pour le".pluralize(several)} ${"tirage".pluralize(several)} ${"Exceptionnel".pluralize(several)} du ${
        getRaffleDrawDate(
            dates.getOrNull(0),
            dates.getOrNull(1),
            "et du"
        )
    }"
    }

    /** String Mention for Raffle grid draw date
     */
    private fun getRaffleDrawDate(fDate: CalendarDate?, lDate: CalendarDate?, inter: String): String {
        // Example: first 12/03, last 15/03 and inter "au" give "12/03 au 15/03". Two dates on the
        // same day of the year give only "12/03".
        var dateStr = this.dateHelper.formatDate(fDate, "dd/MM")
        lDate?.let { lastDate ->
            dateStr?.let { firstDate ->
                if (firstDate.isNotEmpty() && fDate!!.dayOfYear != lastDate.dayOfYear) dateStr += " $inter ${this.dateHelper.formatDate(lastDate, "dd/MM")}"
            }
        }
        return dateStr ?: ""
    }

    /**
     * Additionnal Code
     * Draw mention for Raffle and My Million codes, empty otherwise
     *
     * @see getDrawCode
     * @see getEuromillionsRaffleCode
     */
    protected val additionnalCode: String
        get() {
            // The EuroMillions raffle branch must come before the generic raffle branch, or it
            // would fall into getDrawCode.
            return when {
                this.codeType == KNCodeTypeEnum.RAFFLE && this.gameType == KNGameTypeEnum.EUROMILLIONS -> {
                    this.getEuromillionsRaffleCode()
                }
                this.codeType == KNCodeTypeEnum.RAFFLE || this.codeType == KNCodeTypeEnum.MY_MILLION -> {
                    this.getDrawCode()
                }
                else -> {
                    ""
                }
            }
        }

    override val betCodesExplanation: KNBetExplanationEnum?
        get() {
            // Only raffle and My Million codes carry an explanation. Every other code type yields
            // null.
            return when (this.codeType) {
                KNCodeTypeEnum.RAFFLE -> {
                    KNBetExplanationEnum.RAFFLE
                }
                KNCodeTypeEnum.MY_MILLION -> {
                    KNBetExplanationEnum.MY_MILLION
                }
                else -> {
                    null
                }
            }
        }

    override val betCodesGameType: KNGameTypeEnum
        get() {
            return this.gameType
        }

    override val betCodesIntervals: List<KNBetCodesIntervalModelProtocol>
        get() {
            // The first interval gets "De" and later ones get "et de". So two intervals read as
            // "De a à b et de c à d".
            return codesProxy?.intervals?.mapIndexed { index, interval ->
                KNBetCodesIntervalModel(
                    fromPrefix = if (index == 0) "De" else "et de",
                    from = interval.from,
                    toPrefix = "à",
                    to = interval.to
                )
            } ?: emptyList()
        }

    override val betCodesList: List<KNBetNumberModelProtocol>
        get() {
            // Each code becomes a ball model of number type CODE and keeps its value and selected
            // flag.
            return codesProxy?.codes?.map {
                KNBetNumberModel(KNBetBallProxy(
                    KNNumberTypeEnum.CODE,
                    valueStr = it.value,
                    selected = it.selected
                )
                )
            } ?: emptyList()
        }

    override val betCodesMention: String
        get() {
            val grids = this.bet.grids
            // The printed count comes from grids.simple(), not from the size of betCodesList.
            val nbCode = grids.simple()
            val codeMention = "code".pluralize(nbCode > 1)

            // euromillions raffle code mention override
            val mention =
                if (this.codeType == KNCodeTypeEnum.RAFFLE && this.gameType == KNGameTypeEnum.EUROMILLIONS) "supplémentaire"
                else KNStringHelper.getCodesMention(this.gameType)

            // Allocation wording is added only when the multichances are not a pack. Its leading
            // space belongs to the string itself.
            val codeHaveBeenAllocated =
                if (!this.multichancesWorker.hasPack(this.bet.multichances)) " attribué".pluralize(nbCode > 1) else ""

            // For EuroDreams raffle codes, no space separates the code word from the mention.
            // Every other code and game pair gets one space.
            return "$nbCode $codeMention${
            if (this.codeType == KNCodeTypeEnum.RAFFLE && this.gameType == KNGameTypeEnum.EURODREAMS) ""
            else " "
            }$mention$codeHaveBeenAllocated"
        }

    override val betCodesType: KNCodeTypeEnum
        get() {
            return this.codeType
        }
}
