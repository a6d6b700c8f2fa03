/*
 * Picks values out of remote draw data: the draw info for a game, a promotion tier for the
 * jackpot, and result numbers and video addresses as strings. Every lookup takes the first
 * matching element, so later duplicates are ignored.
 */
package app.draw.convert

import draw.type.mapping.toDrawGameType
import draw.model.DrawType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.info.common.model.Result
import fr.taltanix.tech.api.draw.info.common.model.ResultType
import fr.taltanix.tech.api.draw.info.draw.model.remote.DrawInfoRemote
import fr.taltanix.tech.api.draw.info.draw.model.remote.Video
import jackpot2.JackpotLevel
import lottery.promotion.DrawPromotion

/**
 * A null gameType matches an entry whose gameType is also null.
 */
private fun List<DrawInfoRemote>.firstWithGameType(gameType: DrawType?) =
    firstOrNull {
        it.gameType == gameType
    }

/**
 * Goes through toDrawGameType before toGameKey; when that first step gives null, the search looks
 * for an entry with a null gameType. findDrawInfoForGame below maps straight to the key.
 */
fun List<DrawInfoRemote>.findByMainGameType(gameType: MainDrawGameType) =
    firstWithGameType(gameType.toDrawGameType()?.toGameKey())

fun List<DrawInfoRemote>.findDrawInfoForGame(gameType: MainDrawGameType) =
    firstWithGameType(gameType.toGameKey())

fun DrawInfoRemote.getJackpotTier() =
    when {
        // Checked first, so this tier wins even when guaranteed raffle prizes are also present.
        type == JackpotLevel.SUPER_MEGA_JACKPOT_GARANTI -> DrawPromotion.SUPER_MEGA_JACKPOT_GARANTI
        guaranteedRafflePrizes.isNotEmpty() -> DrawPromotion.EXCEPTIONAL
        else -> null
    }

/**
 * Uses the default ", " separator, so ["3","7"] becomes "3, 7"; gives "" when no result of that
 * type exists or its numbers are null.
 */
fun List<Result>.getNumbersOrEmpty(type: ResultType)
    = firstOrNull { it.type == type }?.numbers?.joinToString() ?: ""

/**
 * Same lookup and join, but gives null where the variant above gives "".
 */
fun List<Result>.getNumbersOrNull(type: ResultType)
    = firstOrNull { it.type == type }?.numbers?.joinToString()

// All-numeric values are sorted as numbers (dropping leading zeros), otherwise as text.
fun List<Result>.normalizeNumbers(type: ResultType): List<String> =
    (firstOrNull { it.type == type }?.numbers ?: emptyList())
        .let { initialNumbers ->
            if (initialNumbers.all { it.toIntOrNull() != null }) {
                // ["07","3","12"] becomes 3, 7, 12 and then "3","7","12", where a text sort would
                // give "07","12","3"; an empty list passes all() and comes back empty.
                initialNumbers
                    .map { it.toInt() }
                    .sorted()
                    .map { it.toString() }
            } else initialNumbers.sorted()
        }

/**
 * Only the first youtube entry is looked at; if its address is empty the result is null, with no
 * fallback to later entries.
 */
fun List<Video>.getYoutubeAddress(): String? =
    firstOrNull { it.provider == "youtube" }
        ?.address
        ?.let { address ->
            address.takeIf { it.isNotEmpty() }
        }
