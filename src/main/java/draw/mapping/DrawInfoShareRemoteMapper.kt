/*
 * Converts remote prize-share data into the app's PrizeResult lists, with one public method per
 * game family. Each method reads a share of a given type and turns each of its prize levels into
 * one result row. Ranks come from the level name split on '+' or ending in " + Chance", and
 * amounts come from the board picked by findEuroWinningBoard. Some games also take counts from a
 * matching level in a second list of European shares. Every method returns an empty list on empty
 * input, and inside runCatching any failure (missing share type, unparsable name, null amount) is
 * logged and turns the whole result into an empty list rather than a partial one.
 */
package draw.mapping

import app.draw.convert.findEuroWinningBoard
import app.draw.convert.parseRankPrize
import durations.toAnnuityDuration
import fr.taltanix.tech.api.draw.info.draw.model.remote.EuropeanShare
import fr.taltanix.tech.api.draw.info.draw.model.remote.Share
import logging.AppLogger
import lottery.draw.PrizeResult
import strings.StringUtils

/**
 * Holds no fields; each method works only on its arguments, so the methods can be called in any
 * order.
 */
class DrawInfoShareRemoteMapper {
    /**
     * Reads only the first share, whatever its type. A name such as "5+2" gives nbClassic 5,
     * nbSpecial 2 and nbGoodNumbers 7. A name with no second part throws on index 1 and empties
     * the whole result.
     */
    fun mapAmigoResults(shares: List<Share>): List<PrizeResult.AmigoResult> {
        if (shares.isEmpty()) return emptyList()
        return runCatching {
            shares[0].prizeLevels.map { prizeLevel ->
                val matchingRank = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[0].toInt()
                val bonusRank = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[1].toInt()
                val board = prizeLevel.boards.findEuroWinningBoard()
                PrizeResult.AmigoResult(
                    amount = board.amount!!,
                    nbClassic = matchingRank,
                    nbGoodNumbers = matchingRank + bonusRank,
                    nbSpecial = bonusRank,
                )
            }
        }
            .getOrElse { t ->
                AppLogger.tag("DrawInfoShareRemoteMapper").error(t)
                emptyList()
            }
    }

    fun mapDivisionResults(
        shares: List<Share>,
        europeanShares: List<EuropeanShare>,
    ): List<PrizeResult.DivisionResult> {
        if (shares.isEmpty() || europeanShares.isEmpty()) return emptyList()
        return runCatching {
            // RAFFLE is dropped whatever its case. The first share typed "Regular" must exist, or
            // first throws and the result is empty.
            val filteredBoards = shares.first { it.type == "Regular" }.prizeLevels.filterNot { it.name.uppercase() == "RAFFLE" }
            filteredBoards.map { prizeLevel ->
                if (prizeLevel.boards.findEuroWinningBoard().annuityAmount == null || prizeLevel.boards.findEuroWinningBoard().annuityDuration == null) {
                    // nbSpecial defaults to 0 when the name has no second part, so "5" gives 5
                    // classic and 0 special. count comes from the European Regular level with
                    // exactly the same name, and if that level is missing the whole mapping fails.
                    PrizeResult.DivisionResult.CashDivisionResult(
                        divisionId = prizeLevel.divisionId,
                        nbClassic = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[0].toInt(),
                        nbSpecial = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null).getOrNull(1)?.toInt() ?: 0,
                        count = europeanShares.first { it.type == "Regular" }.prizeLevels.first { it.name == prizeLevel.name }.count,
                        amount = prizeLevel.boards.findEuroWinningBoard().amount!!,
                    )
                } else {
                    PrizeResult.DivisionResult.AnnuityDivisionResult(
                        divisionId = prizeLevel.divisionId,
                        nbClassic = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[0].toInt(),
                        nbSpecial = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null).getOrNull(1)?.toInt() ?: 0,
                        count = europeanShares.first { it.type == "Regular" }.prizeLevels.first { it.name == prizeLevel.name }.count,
                        annuityAmount = prizeLevel.boards.findEuroWinningBoard().annuityAmount!!,
                        annuityDuration = prizeLevel.boards.findEuroWinningBoard().annuityDuration!!.toAnnuityDuration(),
                    )
                }
            }
        }
            .getOrElse { t ->
                AppLogger.tag("DrawInfoShareRemoteMapper").error(t)
                emptyList()
            }
    }

    fun mapEuromillionsResults(
        shares: List<Share>,
        europeanShares: List<EuropeanShare>,
    ): List<PrizeResult.EuromillionsResult> {
        if (shares.isEmpty() || europeanShares.isEmpty()) return emptyList()
        return runCatching {
            val allRanks = mutableListOf<PrizeResult.EuromillionsResult>()
            // Both the "Etoile +" and "Regular" shares must be present; if either is missing, the
            // whole result is an empty list.
            val starPlus = shares.first { it.type == "Etoile +" }
            // Unlike the division mapping, RAFFLE is matched case-sensitively here.
            val filteredBoards = shares.first { it.type == "Regular" }.prizeLevels.filter { it.name != "RAFFLE" }
            allRanks.addAll(
                filteredBoards.map { prizeLevel ->

                    val rankStarPlus =
                        starPlus.prizeLevels.firstOrNull { it.name == "" + prizeLevel.name }?.boards?.findEuroWinningBoard()?.amount?.let {
                            // amountStarPlus is the regular amount plus the amount of the
                            // same-named Etoile + level, so 10 and 5 give 15. It stays null when
                            // no such level or amount exists.
                            prizeLevel.boards.findEuroWinningBoard().amount!! + it
                        }
                    PrizeResult.EuromillionsResult(
                        amount = prizeLevel.boards.findEuroWinningBoard().amount!!,
                        nbClassic = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[0].toInt(),
                        nbSpecial = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null).getOrNull(1)?.toInt() ?: 0,
                        count = europeanShares.first { it.type == "Regular" }.prizeLevels.first { it.name == prizeLevel.name }.count,
                        amountStarPlus = rankStarPlus,
                    )
                },
            )

            // Extra "Etoile +" ranks go right after the 1 + 2 and the 2 + 0 rows
            var bestPrizeRankSelected = allRanks.indexOfFirst { r -> r.nbClassic == 1 && r.nbSpecial == 2 }

            // The row built by parseRankPrize is inserted only when it is non-null and a 1 + 2 row
            // exists; otherwise nothing is added.
            starPlus.prizeLevels.parseRankPrize("")?.let { safeRankPrize ->
                if (bestPrizeRankSelected != -1) {
                    allRanks.add(bestPrizeRankSelected + 1, safeRankPrize)
                }
            }

            // The index is looked up again after the first insertion, because that insertion
            // shifts every later row by one.
            bestPrizeRankSelected = allRanks.indexOfFirst { r -> r.nbClassic == 2 && r.nbSpecial == 0 }

            starPlus.prizeLevels.parseRankPrize("")?.let { safeRankPrize ->
                if (bestPrizeRankSelected != -1) {
                    allRanks.add(bestPrizeRankSelected + 1, safeRankPrize)
                }
            }

            allRanks
        }
            .getOrElse { t ->
                AppLogger.tag("DrawInfoShareRemoteMapper").error(t)
                emptyList()
            }
    }

    fun mapKenoResults(shares: List<Share>): List<PrizeResult.KenoResult> {
        if (shares.isEmpty()) {
            return emptyList()
        }

        return runCatching {
            // Names are read as played then found, so "7+4" gives nbPlayed 7 and nbFound 4.
            // annuityAmount may stay null, but amount must not.
            shares.first { it.type == "Regular" }.prizeLevels.map { prizeLevel ->

                PrizeResult.KenoResult(
                    amount = prizeLevel.boards.findEuroWinningBoard().amount!!,
                    annuityAmount = prizeLevel.boards.findEuroWinningBoard().annuityAmount,
                    nbFound = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[1].toInt(),
                    nbPlayed = StringUtils.split(prizeLevel.name, charArrayOf('+'), false, 0, 6, null)[0].toInt(),
                )
            }
        }
            .getOrElse { t ->
                AppLogger.tag("DrawInfoShareRemoteMapper").error(t)
                emptyList()
            }
    }

    fun mapRegularDrawResults(shares: List<Share>): List<PrizeResult.DrawResult.RegularDrawResult> {
        if (shares.isEmpty()) return emptyList()
        return runCatching {
            // Only levels named as a bare number or ending in " + Chance" are kept; any other
            // level is skipped rather than failing the mapping.
            shares.first { it.type == "Regular" }.prizeLevels.filter { prizeLevel ->
                StringUtils.endsWith(prizeLevel.name, " + Chance", false, 2, null) ||
                    StringUtils.toIntOrNull(prizeLevel.name) != null
            }
                .map { prizeLevel ->
                    val matchingRank =
                        when (prizeLevel.name) {
                            "0/1 + Chance" -> 0
                            else -> {
                                // "0/1 + Chance" is handled above because stripping the suffix
                                // would leave "0/1", which toInt rejects, and that would empty the
                                // whole list. Otherwise "3 + Chance" gives 3 and "4" gives 4.
                                val plus = StringUtils.endsWith(prizeLevel.name, " + Chance", false, 2, null)
                                if (!plus) {
                                    prizeLevel.name.toInt()
                                } else {
                                    val rank = StringUtils.replace(prizeLevel.name, " + Chance", "", false, 4, null).toInt()
                                    rank
                                }
                            }
                        }

                    // nbSpecial is 1 for any " + Chance" level, including "0/1 + Chance", and 0
                    // for a bare number.
                    val isPlus =
                        when (prizeLevel.name) {
                            "0/1 + Chance" -> 1
                            else -> if (StringUtils.endsWith(prizeLevel.name, " + Chance", false, 2, null)) 1 else 0
                        }

                    // count adds up the counts of all boards of the level, while amount comes only
                    // from the single board chosen by findEuroWinningBoard.
                    val count = prizeLevel.boards.sumOf { fdjRow -> fdjRow.count }

                    PrizeResult.DrawResult.RegularDrawResult(
                        amount = prizeLevel.boards.findEuroWinningBoard().amount!!,
                        nbClassic = matchingRank,
                        count = count,
                        nbSpecial = isPlus,
                    )
                }
        }
            .getOrElse { t ->
                AppLogger.tag("DrawInfoShareRemoteMapper").error(t)
                emptyList()
            }
    }

    fun mapSecondDrawResults(shares: List<Share>): List<PrizeResult.DrawResult.SecondDrawResult> {
        if (shares.isEmpty()) return emptyList()
        return runCatching {
            // Reads the share typed "2nd tirage" and keeps only levels whose name is a bare
            // number, which becomes nbClassic. Rows for this draw carry no special number.
            shares.first { it.type == "2nd tirage" }.prizeLevels.filter { prizeLevel ->
                StringUtils.toIntOrNull(prizeLevel.name) != null
            }
                .map { prizeLevel ->
                    val count = prizeLevel.boards.sumOf { fdjRow -> fdjRow.count }

                    PrizeResult.DrawResult.SecondDrawResult(
                        amount = prizeLevel.boards.findEuroWinningBoard().amount!!,
                        nbClassic = prizeLevel.name.toInt(),
                        count = count,
                    )
                }
        }
            .getOrElse { t ->
                AppLogger.tag("DrawInfoShareRemoteMapper").error(t)
                emptyList()
            }
    }

    companion object
}
