/*
 * Turns a bet configuration response and a list of draw announces into a bet-state proxy, with
 * stake amounts and draw masks chosen by the game type fixed at construction. The entry point is
 * toBetStateProxy. It takes the announce with the earliest drawnAt, builds one multiple per bet
 * type and picks a next-draw mask. It then builds the weekly masks through
 * toBetDrawWeekMaskConfig. The KENO next-draw mask and the computed weekly masks both read the
 * close hours with index 1 and 2 from the RTG game config.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetDrawConfig
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetESAConfig
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetMultipleConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStoreProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetDrawMaskWorkerProtocol
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAnnounceProxy

/**
 * Maps a [KNBetESAConfig] response into a [KNBetStateConfigProxy] domain object.
 *
 * For EURODREAMS / EUROMILLIONS / the Loto universe the weekly mask values are fixed.
 *
 * For KENO the next draw mask depends on the current hour.
 *
 * @param gameType Specifies the game type to apply appropriate configuration logic.
 * @param betConfigStore Provides access to the bet configuration data.
 * @param dateNowWorker Worker that provides the current date.
 * @param betDrawMaskWorker Worker computing draw masks.
 * @param dateHelper Utility helper for date handling.
 * @param gamesConfigWorker Worker that provides game-specific configurations.
 */
internal class KNBetStateConfigMapper(
    private val gameType: KNGameTypeEnum,
    private val betConfigStore: KNBetConfigStoreProtocol,
    private val dateNowWorker: KNDateNowWorkerProtocol,
    private val betDrawMaskWorker: KNBetDrawMaskWorkerProtocol,
    private val dateHelper: KNDateHelperProtocol,
    private val gamesConfigWorker: KNGamesConfigWorkerProtocol
) : KNBetStateConfigMapperProtocol {

    /**
     * Checks EURODREAMS, EUROMILLIONS and the Loto universe in that order, and each gets a fixed
     * five-entry list; every other game gets masks computed from the active planifications.
     */
    private fun toBetDrawWeekMaskConfig(config: KNBetESAConfig): List<Int> {
        return when {
            // fixed weekly draw masks
            gameType == KNGameTypeEnum.EURODREAMS -> List(5) { 16388 }

            gameType == KNGameTypeEnum.EUROMILLIONS -> List(5) { 262208 }

            gameType.isLotoUniverse -> List(5) { 4195332 }

            else -> {
                val gameConfigWorker = gamesConfigWorker.getRTGGameConfig(gameType)
                val drawCloseHours = gameConfigWorker.properties.drawCloseHours
                // If the list or either indexed entry is missing, every planification below gets
                // the value 1.
                val dayThursdayHourCloseNext =
                    drawCloseHours?.firstOrNull { it.index == 1 }?.hour
                val dayFridayHourCloseNext =
                    drawCloseHours?.firstOrNull { it.index == 2 }?.hour

                // Gives the number of repetitions as the first day count divided by seven with
                // integer division. For example, 14 gives 2, 3 gives 0 which is raised to 1, and
                // an empty dayCounts gives 0, so the result is an empty list.
                val divisor = if (config.dayCounts.isNotEmpty()) {
                    val v = config.dayCounts.first()/7
                    if (v == 0) 1 else v
                } else {
                    0
                }
                List(divisor) {
                    // Recomputed for each repetition; only active entries with both a dayOfWeek
                    // and a time are kept, so the !! calls below cannot fail.
                    val days = config.planifications.filter { it.dayOfWeek != null && it.time != null && it.active }.map { planification ->
                        val planificationTimeToDate =
                            dateHelper.toDateTime(planification.time!!)
                        val planificationHour = planificationTimeToDate?.hours
                        // The value is 2 only when both close hours are known and the
                        // planification hour equals the index-1 close hour, for example 20 against
                        // 20; any other hour, or a null parsed time, gives 1.
                        val isLoto =
                            if (planificationHour != null && dayThursdayHourCloseNext != null && dayFridayHourCloseNext != null
                                && planificationHour == dayThursdayHourCloseNext
                            ) 2 else 1
                        planification.dayOfWeek!!.lowercase() to isLoto
                    }
                    betDrawMaskWorker.getDrawMasksFromPeriods(days)
                }
            }
        }
    }

    /**
     * Returns 4 when the current hour lies in the half-open range from the index-1 close hour up
     * to the index-2 close hour, and 2 otherwise. With close hours 13 and 20, an hour of 15 gives
     * 4, while 20 or 9 gives 2; a missing close hour always gives 2.
     */
    private fun toBetNextDrawMaskForKeno(): Int {
        val gameConfigWorker = gamesConfigWorker.getRTGGameConfig(gameType)
        val drawCloseHours = gameConfigWorker.properties.drawCloseHours
        val dayFridayNextCloseHour = drawCloseHours?.firstOrNull{ it.index == 2}?.hour
        val dayThursdayCloseHour = drawCloseHours?.firstOrNull{ it.index == 1}?.hour
        val nextDrawMaskLoto = 4
        var nextDrawMaskKeno = 2
        val dateNow = dateNowWorker.getDateNow()
        val hourNow = dateNow.hours
        // between the two close hours the next draw uses the other mask
        if (dayThursdayCloseHour != null && dayFridayNextCloseHour != null
            && hourNow >= dayThursdayCloseHour && hourNow < dayFridayNextCloseHour){
            nextDrawMaskKeno = nextDrawMaskLoto
        }
        return nextDrawMaskKeno
    }

    /**
     * Games other than KENO need at least one announce with a non-null drawnAt, because of the !!
     * below. When betTypes is not empty, they also need an EUR stake entry, or first throws.
     */
    override fun toBetStateProxy(
        config: KNBetESAConfig,
        announces: List<KNDrawAnnounceProxy>,
        nextDrawsEuml: List<KNDrawAnnounceProxy>?
    ): KNBetStateConfigProxy {

        // The announce with the earliest drawnAt; it feeds both the next-draw mask and
        // nextDrawDay.
        val lastAnnounce = announces
            .filter { it.drawnAt != null }
            .minByOrNull { it.drawnAt!! }

        val gameTypeStateConfig = gameType.getDefaultState()

        // KENO amounts are 0. EUROMILLIONS adds 30 to the EUR stake value before multiplying by
        // the single-bet count, and other games multiply the EUR stake directly, so a stake of 220
        // with 3 single bets gives 660.
        val betMultiples = config.betTypes.map { type ->
            KNBetMultipleConfigProxy(
                amount = if (gameType == KNGameTypeEnum.KENO) 0L
                else if (gameType == KNGameTypeEnum.EUROMILLIONS) ((config.stakeAmounts.first { it.currency == "EUR" }.value + 30)
                        * type.singleBetCount).toLong()
                else (config.stakeAmounts.first { it.currency == "EUR" }.value
                        * type.singleBetCount).toLong(),
                numbers = type.mainNumbersCount,
                specials = type.secondaryNumbersCount,
                nbUnitGrid = type.singleBetCount
            )
        }

        val nextDrawMaskKeno = if (gameType == KNGameTypeEnum.KENO) {
            toBetNextDrawMaskForKeno()
        } else {
            betDrawMaskWorker.getDrawMaskFromDay(lastAnnounce!!.drawnAt!!.dayOfWeek.index1Monday)
        }
        val betWeekDrawMasks = toBetDrawWeekMaskConfig(config)
        val betDrawConfig = KNBetDrawConfig(nextDrawMaskKeno, betWeekDrawMasks)

        val drawnAt = lastAnnounce?.drawnAt
        // Only LOTO and EUROMILLIONS get next draws, preferring nextDrawsEuml and falling back to
        // all announces when it is null.
        val nextDraws =
            if (gameType == KNGameTypeEnum.LOTO || gameType == KNGameTypeEnum.EUROMILLIONS) nextDrawsEuml
                ?: announces
            else null

        return KNBetStateConfigProxy(
            name = config.name ?: "",
            state = gameTypeStateConfig,
            multiples = betMultiples,
            drawConfiguration = betDrawConfig,
            subscriptionEnabled = true,
            nextDrawDay = drawnAt,
            nextDraws = nextDraws
        )
    }
}
