/*
 * Builds the announcement for an upcoming draw. The primary jackpot comes from the main record,
 * and an optional secondary raffle jackpot comes from the add-on record. The primary amount and
 * its display prefix depend on the game, with the min and max from game properties deciding the
 * prefix. When a Euromillions draw closes on the same day as the configured bonus, the bonus
 * amount and end time replace the main jackpot and date. The raffle secondary is kept in either
 * case.
 */
package draw.mapping

import jackpot2.JackpotLevel
import app.draw.convert.findJackpotEuroBoard
import app.draw.convert.findRaffleEuroBoard
import app.draw.convert.toMainDrawGameType
import draw.model.DrawType
import duration.Duration2
import duration.toYears
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import app.betting.model.GameProperties
import app.draw.jackpot.Annuity
import app.draw.jackpot.DrawAnnounceModel
import app.draw.jackpot.JackpotModel
import app.draw.jackpot.JackpotPrefix
import app.draw.jackpot.JackpotPrefix.CLOSE_TO
import app.draw.jackpot.JackpotPrefix.MINIMUM
import app.draw.jackpot.JackpotPrefix.NONE
import app.draw.jackpot.JackpotPrefix.UP_TO
import winnings.mapper.toPeriodUnit
import app.catalog.BonusAccessor

class JackpotInfoMapper(
    private val nextSMJGRepository: BonusAccessor,
) {

    /**
     * Picks the prefix for games not forced to UP_TO by mapDrawInfo. Euromillions gives MINIMUM at
     * the configured minimum, and NONE only when the amount equals a known maximum; otherwise it
     * gives CLOSE_TO. For example, with max 250M, an amount of 250M gives NONE and 100M gives
     * CLOSE_TO.
     */
    private fun resolveLimitType(
        gameType: MainDrawGameType,
        max: Long?,
        isMinimum: Boolean,
        amount: Long,
    ): JackpotPrefix {
        return when (gameType) {
            MainDrawGameType.CRESCENDO -> MINIMUM
            MainDrawGameType.KENO_2025 -> UP_TO
            MainDrawGameType.LOTO -> if (isMinimum) MINIMUM else NONE
            MainDrawGameType.EUROMILLIONS -> if (isMinimum) {
                MINIMUM
            } else if (max == null || amount != max) {
                CLOSE_TO
            } else NONE
            MainDrawGameType.SUPER_LOTO -> if (isMinimum) MINIMUM else NONE
            MainDrawGameType.GRAND_LOTO -> if (isMinimum) MINIMUM else NONE
            MainDrawGameType.KENO -> UP_TO
            MainDrawGameType.AMIGO -> UP_TO
            MainDrawGameType.EURODREAMS -> UP_TO
        }
    }

    fun mapDrawInfo(
        mainAnnounceRemote: DrawInfoRemote,
        addonAnnounceRemote: DrawInfoRemote?,
        gameProperties: GameProperties?,
    ): DrawAnnounceModel {
        val rawJackpot = mainAnnounceRemote.guaranteedJackpot
        val smajgRawJackpot = rawJackpot?.findJackpotEuroBoard()

        // EuroDreams uses the guaranteed board's annuityAmount, falling back to jackpotMin. Other
        // games prefer the estimated board amount over the guaranteed amount. Both branches can
        // leave amount null.
        var amount = when (mainAnnounceRemote.gameType) {
            DrawType.EDMS -> smajgRawJackpot?.annuityAmount ?: gameProperties?.jackpotMin
            else -> {
                val estimated = mainAnnounceRemote.estimatedJackpot?.findJackpotEuroBoard()?.amount
                estimated ?: smajgRawJackpot?.amount
            }
        }

        val isUpTo = mainAnnounceRemote.gameType == DrawType.KENO

        // Keno and EuroDreams always show UP_TO. For other games, a null amount leaves the prefix
        // null, because resolveLimitType is skipped.
        val prefix = if (isUpTo || mainAnnounceRemote.gameType == DrawType.EDMS) {
            UP_TO
        } else {
            amount?.let { amountVal ->
                resolveLimitType(
                    gameType = mainAnnounceRemote.gameType.toMainDrawGameType(),
                    max = gameProperties?.jackpotMax,
                    isMinimum = gameProperties?.jackpotMin == amountVal,
                    amount = amountVal
                )
            }
        }

        // Runs after the prefix is chosen. For Keno, the displayed amount becomes jackpotMin, or
        // null without game properties, whatever the remote values were.
        if (isUpTo) {
            amount = gameProperties?.jackpotMin
        }

        val mainJackpot = JackpotModel(
            prefix = prefix,
            amount = amount,
            winnersNumber = 1,
            isObteVik = mainAnnounceRemote.type == JackpotLevel.SUPER_MEGA_JACKPOT_GARANTI,
            isMinimumJackpot = false,
        )

        // Null when there is no add-on record or it has no raffle euro board. Otherwise the
        // annuity duration is converted to years, and period and duration stay null when absent.
        val euroRaffleJackpot = addonAnnounceRemote?.guaranteedRafflePrizes
            ?.findRaffleEuroBoard()
            ?.let { board ->
                JackpotModel(
                    amount = board.amount,
                    annuity = Annuity(
                        amount = board.annuityAmount,
                        period = board.annuityPeriod?.toPeriodUnit(),
                        duration = board.annuityDuration?.let { Duration2(it).toYears() },
                    ),
                    winnersNumber = board.count,
                    isObteVik = false,
                    isMinimumJackpot = false,
                )
            }

        val nextSmjg = nextSMJGRepository.bonusConfig

        // True only when the main record has a wagering end time, a bonus config exists, the game
        // is Euromillions, and both end times fall on the same local calendar date. Time of day is
        // ignored.
        val isWagering = mainAnnounceRemote.wageringEndsAt?.let { wageringEndsAt ->
            nextSmjg != null &&
                    mainAnnounceRemote.gameType == DrawType.EUROMILLIONS &&
                    wageringEndsAt.toLocalDate().isEqual(nextSmjg.endAt.toLocalDate())
        } ?: false

        return if (isWagering) {
            // The non-null assertion relies on isWagering being true only when nextSmjg, read once
            // above, was non-null. The primary has no prefix and is always flagged isObteVik.
            DrawAnnounceModel(
                date = nextSmjg!!.endAt,
                gameType = mainAnnounceRemote.gameType.toMainDrawGameType(),
                primary = JackpotModel(
                    prefix = null,
                    amount = nextSmjg.amount,
                    winnersNumber = 1,
                    isObteVik = true,
                    isMinimumJackpot = false,
                ),
                secondary = euroRaffleJackpot
            )
        } else {
            DrawAnnounceModel(
                date = mainAnnounceRemote.wageringEndsAt,
                gameType = mainAnnounceRemote.gameType.toMainDrawGameType(),
                primary = mainJackpot,
                secondary = euroRaffleJackpot
            )
        }
    }
}
