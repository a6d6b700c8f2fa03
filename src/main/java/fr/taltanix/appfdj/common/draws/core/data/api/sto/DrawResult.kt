/*
 * Turns a remote draw result into lists of draw attribute proxies, one extractor per kind of
 * winning set, and maps result game types onto the shared game enum. Each extractor finds its
 * entry in results through one private helper. It wraps every number string in a proxy tagged
 * NUMBER, SPECIAL or RAFFLE, and yields an empty list when that entry is missing. The extractors
 * share no state, so callers may use any subset in any order.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAttributeProxy

/**
 * Returns the numbers of the first result with a matching type, or null when none matches. Callers
 * turn null into an empty list.
 */
private fun KNDrawResult.getNumbers(type: KNDrawResultWinningRemote): List<String>? {
    return results.find { it.type == type }?.numbers
}

/**
 * Only the exact string "02" gives index 2, and any other value gives 1.
 */
fun KNDrawResult.toDrawDayIndex(): Int = if ("02" == intradayDrawNumber) 2 else 1

fun KNDrawResult.toChanceNumbers(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.LUCKY_NUMBERS)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.SPECIAL,
            value = it
        )
    } ?: emptyList()
}

fun KNDrawResult.toClassicNumbers(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.MAIN_NUMBERS)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.NUMBER,
            value = it
        )
    } ?: emptyList()
}

/**
 * Joker numbers are tagged NUMBER, the same as main numbers, so the tag alone does not tell them
 * apart.
 */
fun KNDrawResult.toJokerPlus(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.JOKER)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.NUMBER,
            value = it
        )
    } ?: emptyList()
}

/**
 * Amend multipliers take precedence. If an amend entry exists, even with an empty list, the option
 * multiplier entry is never read.
 */
fun KNDrawResult.toMultiplier(): List<KNDrawAttributeProxy> {
    val amendMultiplierNumbers = getNumbers(KNDrawResultWinningRemote.AMEND_MULTIPLIER)

    if(amendMultiplierNumbers != null) {
        return amendMultiplierNumbers.map {
            KNDrawAttributeProxy(
                type = KNDrawTypeEnum.SPECIAL,
                value = it
            )
        }
    }

    return getNumbers(KNDrawResultWinningRemote.OPTION_MULTIPLIER)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.SPECIAL,
            value = it
        )
    } ?: emptyList()
}

fun KNDrawResult.toMyMillionCodes(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.MY_MILLION)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.RAFFLE,
            value = it
        )
    } ?: emptyList()
}

fun KNDrawResult.toRaffleCodes(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.RAFFLE)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.RAFFLE,
            value = it
        )
    } ?: emptyList()
}

/**
 * Only this extractor sets drawIndex, to 2. The others leave the proxy default.
 */
fun KNDrawResult.toSecondDrawNumbers(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.SECOND_DRAW)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.NUMBER,
            drawIndex = 2,
            value = it
        )
    } ?: emptyList()
}

fun KNDrawResult.toStarNumbers(): List<KNDrawAttributeProxy> {
    return getNumbers(KNDrawResultWinningRemote.STAR)?.map {
        KNDrawAttributeProxy(
            type = KNDrawTypeEnum.SPECIAL,
            value = it
        )
    } ?: emptyList()
}

fun KNDrawResultGameType.toKNGameType(): KNGameTypeEnum {
    return when(this) {
        KNDrawResultGameType.LOTO -> KNGameTypeEnum.LOTO
        // As in the announce mapping, GRAND_LOTO becomes LOTO_NOEL.
        KNDrawResultGameType.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
        KNDrawResultGameType.EUROMILLIONS -> KNGameTypeEnum.EUROMILLIONS
        KNDrawResultGameType.KENO -> KNGameTypeEnum.KENO
        KNDrawResultGameType.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
    }
}
