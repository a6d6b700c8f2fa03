/*
 * Builds the promo-code blocks shown for a bet: a raffle block and, for EuroMillions, a MY_MILLION
 * block. toCodesProxy(bet) picks which code sets of the bet apply to the mapper's game type. It
 * passes each set with its draw dates to the private KNBetCodes extension, which sorts entries
 * into single codes or ranges. A set that yields nothing is dropped, so the list holds zero, one
 * or two wrappers, raffle first.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBet
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetCodes
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNCodeIntervalProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNCodeProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNCodeProxyWrapper
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol

internal class KNBetCodeMapper(
    private val gameType: KNGameTypeEnum,
    private val dateHelper: KNDateHelperProtocol,
) : KNBetCodeMapperProtocol {
    override fun toCodesProxy(bet: KNBet): List<KNCodeProxyWrapper> =
        buildList {
            // For EuroMillions the raffle codes come from bet.raffle, dated by its first two draws
            // (index 0 first, index 1 last, null when absent). For the Loto family they come from
            // raffleCodes with the bet's own dates.
            val firstCodeProxy =
                when {
                    gameType == KNGameTypeEnum.EUROMILLIONS && bet.raffle != null ->
                        bet.raffle?.toCodesProxy(
                            type = KNCodeTypeEnum.RAFFLE,
                            firstDrawDate = bet.raffle?.drawList?.getOrNull(0)?.drawDate,
                            lastDrawDate = bet.raffle?.drawList?.getOrNull(1)?.drawDate,
                        )
                    gameType.isLotoUniverse && bet.raffleCodes != null ->
                        bet.raffleCodes?.toCodesProxy(
                            type = KNCodeTypeEnum.RAFFLE,
                            firstDrawDate = bet.firstDrawDate,
                            lastDrawDate = bet.lastDrawDate,
                        )
                    else -> null
                }
            firstCodeProxy?.let { add(it) }

            // MY_MILLION applies only to EuroMillions and uses the bet's own dates; it is added
            // after the raffle block.
            val secondCodeProxy =
                if (gameType == KNGameTypeEnum.EUROMILLIONS && bet.myMillion != null) {
                    bet.myMillion?.toCodesProxy(
                        type = KNCodeTypeEnum.MY_MILLION,
                        firstDrawDate = bet.firstDrawDate,
                        lastDrawDate = bet.lastDrawDate,
                    )
                } else {
                    null
                }
            secondCodeProxy?.let { add(it) }
        }

    /**
     * Returns null when intervals is null or empty, or when no entry has either end, so no wrapper
     * is ever built without codes.
     */
    private fun KNBetCodes.toCodesProxy(
        type: KNCodeTypeEnum,
        firstDrawDate: String?,
        lastDrawDate: String?,
    ): KNCodeProxyWrapper? {
        val codes = mutableListOf<KNCodeProxy>()
        val codeIntervals = mutableListOf<KNCodeIntervalProxy>()
        intervals?.forEach { interval ->
            val from = interval.from
            val to = interval.to
            when {
                // A missing end, or equal ends, means one code, not a range: from X to X gives
                // code X, only from or only to gives that value, and no ends drops the entry.
                from.isNullOrEmpty() || to.isNullOrEmpty() || to == from -> {
                    when {
                        !from.isNullOrEmpty() ->
                            codes.add(
                                KNCodeProxy(
                                    type = type,
                                    value = from,
                                ),
                            )

                        !to.isNullOrEmpty() ->
                            codes.add(
                                KNCodeProxy(
                                    type = type,
                                    value = to,
                                ),
                            )
                    }
                }
                else ->
                    codeIntervals.add(
                        KNCodeIntervalProxy(
                            type = type,
                            from = from,
                            to = to,
                        ),
                    )
            }
        }
        // nbCodes falls back to 0 when nbPromoCodes is null; each date is kept as the raw string
        // (empty when null) and as the dateHelper.toDateTime result.
        return when {
            codes.isNotEmpty() || codeIntervals.isNotEmpty() ->
                KNCodeProxyWrapper(
                    type = type,
                    nbCodes = nbPromoCodes ?: 0,
                    codes = codes,
                    intervals = codeIntervals,
                    firstDrawDateV2 = dateHelper.toDateTime(firstDrawDate),
                    firstDrawDate = firstDrawDate.orEmpty(),
                    lastDrawDateV2 = dateHelper.toDateTime(lastDrawDate),
                    lastDrawDate = lastDrawDate.orEmpty(),
                )
            else -> null
        }
    }
}
