/*
 * Reads prize data from a Share: euro board amounts, the raffle level and EuroMillions rank
 * prizes.
 */
package app.draw.convert

import draw.model.Currency
import fr.taltanix.tech.api.draw.info.draw.model.remote.Share
import lottery.draw.PrizeResult

/**
 * Uses first, so a list with no EUR board throws NoSuchElementException.
 */
fun List<Share.PrizeLevel.WinningBoard>.findEuroWinningBoard() = first { it.currency == Currency.EUR }

/**
 * Matches the name in any letter case.
 */
fun Share.findRafflePrizeLevel(): Share.PrizeLevel? =
    prizeLevels.firstOrNull { it.name.uppercase() == "RAFFLE" }

fun List<Share.PrizeLevel>.parseRankPrize(rankName: String): PrizeResult.EuromillionsResult? =
    firstOrNull { it.name == rankName }
        ?.let { prizeLevel ->
            (prizeLevel.name.replace("E+ ", "").split('+'))
                .let { listOfCombination ->
                    PrizeResult.EuromillionsResult(
                        amount = prizeLevel.boards.findEuroWinningBoard().amount,
                        nbClassic = listOfCombination[0].toInt(),
                        nbSpecial = listOfCombination[1].toInt(),
                        count = null,
                        amountStarPlus = null,
                    )
                }
        }
