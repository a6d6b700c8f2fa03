/*
 * Builds the header for a subscription bet. It has a line counting played grids with the
 * subscription length, an end-date line shown only while draws remain, and a draws state model.
 * Remaining draws are computed as total minus past draws from the draws proxy. The date helper is
 * resolved from the Kodein container.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaDrawsProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.getName
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.durationSize
import fr.taltanix.appfdj.common.bets.rtg.core.worker.DrawMaskHelper
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.core.utils.pluralize
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNMineTiaRTGSubscriptionHeaderModelFactory(
    override val di: DI,
    private val bet: KNBetProxy,
    private val draws: KNMineTiaDrawsProxy,
) : KNMineTiaHeaderModelFactoryProtocol, DIAware {

    // MARK: - Properties

    private val dateHelper by instance<KNDateHelperProtocol>()

    val mineTiaHeaderDrawInfo: String
        get() {
            val gridsCount = bet.grids.size
            val subscriptionDuration: String = when (bet.gameType) {
                KNGameTypeEnum.LOTO,
                KNGameTypeEnum.EUROMILLIONS,
                -> {
                    val durationSize = bet.subscription.durationSize()
                    // Loto and EuroMillions give the length in weeks, with "semaine" pluralized
                    // when the size exceeds 1. The leading space separates this text from the grid
                    // count.
                    val durationLabel = "Abonnement\u00A0$durationSize\u00A0${"semaine".pluralize(durationSize > 1)}"
                    " $durationLabel"
                }
                KNGameTypeEnum.SUPER_LOTO,
                KNGameTypeEnum.LOTO_NOEL,
                -> ""
                KNGameTypeEnum.KENO -> {
                    // Keno uses the value of the first selected duration in days and falls back to
                    // 1 when none is selected. Super Loto and Loto Noël add nothing. Any other
                    // game returns an empty string for the whole line, grid count included.
                    val durationSize = bet.subscription.durations.firstOrNull { it.selected }?.value ?: 1
                    val durationLabel = "Abonnement\u00A0$durationSize\u00A0${"jour".pluralize(durationSize > 1)}"
                    " $durationLabel"
                }
                // Other games have no subscription info at all
                else -> return ""
            }
            // Both words switch to the plural form together, so 3 grids pluralize both and 1 grid
            // pluralizes neither.
            return "$gridsCount\u00A0${"grille".pluralize(gridsCount > 1)}\u00A0${"jouée".pluralize(gridsCount > 1)}" +
                    subscriptionDuration
        }

    val mineTiaHeaderDrawSubInfo: String?
        get() {
            // When no draws remain there is no end-date line. The same difference feeds
            // remainingDrawsCount below.
            if ((draws.total - draws.past.size) == 0) return null
            val subscriptionEndDate = dateHelper
                .formatDate(bet.draws.lastDrawDateV2, "d MMMM yyyy", true)
                .replace(" ", "\u00A0")
            return when (bet.gameType) {
                KNGameTypeEnum.KENO -> {
                    // For Keno the period name comes from the last draw's mask. A missing last
                    // period, or a mask that yields no period, leaves the text after the dash
                    // empty.
                    val lastDrawPeriod = bet.draws.lastDrawPeriod?.let {
                        DrawMaskHelper
                            .getDrawPeriodFromFalconDrawMask(it.mask)
                            ?.getName()
                    }.orEmpty()
                    "Jusqu'au $subscriptionEndDate - $lastDrawPeriod"
                }
                else -> {
                    "Jusqu'au $subscriptionEndDate"
                }
            }
        }

    val mineTiaHeaderDrawsState: KNMineTiaDrawsStateModelProtocol
        get() = KNMineTiaDrawsStateModel(
            status = bet.status,
            isJalvaRel = bet.jalvaRel,
            remainingDrawsCount = draws.total - draws.past.size,
            totalDrawsCount = draws.total,
        )

    val mineTiaHeaderModel: KNMineTiaHeaderModelProtocol
        get() = KNMineTiaHeaderModel(
            _mineTiaHeaderDrawInfo = mineTiaHeaderDrawInfo,
            _mineTiaHeaderDrawSubInfo = mineTiaHeaderDrawSubInfo,
            _mineTiaHeaderDrawsState = mineTiaHeaderDrawsState,
        )
}
