/*
 * Builds the header text for one draw. It has a draw-info line made from the draw date and the
 * game type, and a results label that is present only once the draw result is published. The date
 * helper is resolved from the Kodein container passed in.
 */
package fr.taltanix.appfdj.common.bets.details.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNMineTiaRTGHeaderModelFactory(
    override val di: DI,
    private val gameType: KNGameTypeEnum,
    private val draw: KNBetDrawProxy,
) : KNMineTiaHeaderModelFactoryProtocol, DIAware {

    // MARK: - Properties

    private val dateHelper by instance<KNDateHelperProtocol>()

    val mineTiaHeaderDrawDetails: String?
        get() = if (draw.drawResult.published) "Voir\u00A0résultats" else null

    /**
     * Spaces in the formatted date become non-breaking spaces and the text is lowercased before
     * the game-specific wording is added. A published draw puts the date on a new line, and an
     * unpublished one keeps it on the same line.
     */
    val mineTiaHeaderDrawInfo: String
        get() = dateHelper
            .formatDate(draw.drawResult.drawnAt, "EEEE d MMMM", true)
            .replace(" ", "\u00A0")
            .lowercase()
            .let {
                when (gameType) {
                    KNGameTypeEnum.KENO -> {
                        // Indexes other than 1 and 2 leave the day empty, so the prefix is
                        // followed directly by the separator or the newline.
                        val day = when (draw.drawResult.drawDayIndex) {
                            1 -> "midi"
                            2 -> "soir"
                            else -> ""
                        }
                        if (draw.drawResult.published) {
                            "Tirage\u00A0du\u00A0$day\n$it"
                        } else {
                            "Tirage\u00A0du\u00A0$day\u00A0\u2011\u00A0$it"
                        }
                    }
                    else -> {
                        if (draw.drawResult.published) {
                            "Tirage\u00A0du\n${it}"
                        } else {
                            "Tirage\u00A0du $it"
                        }
                    }
                }
            }

    val mineTiaHeaderModel: KNMineTiaHeaderModelProtocol
        get() = KNMineTiaHeaderModel(
            _mineTiaHeaderDrawInfo = mineTiaHeaderDrawInfo,
            _mineTiaHeaderDrawDetails = mineTiaHeaderDrawDetails,
        )
}
