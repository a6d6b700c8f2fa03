/*
 * Converts one raw draw result into the draw proxy used elsewhere in the app. It relies on the
 * injected date helper for the planned draw time and on extension converters for the game type,
 * the day index and each group of drawn numbers or codes.
 */
package fr.taltanix.appfdj.common.draws.core.data.mapper

import fr.taltanix.appfdj.common.core.utils.KNDateHelperProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.sto.KNDrawResult
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toChanceNumbers
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toClassicNumbers
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toDrawDayIndex
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toJokerPlus
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toKNGameType
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toMultiplier
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toMyMillionCodes
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toRaffleCodes
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toSecondDrawNumbers
import fr.taltanix.appfdj.common.draws.core.data.api.sto.toStarNumbers
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNDrawMapper(override val di: DI): KNDrawMapperProtocol, DIAware {

    private val dateHelper: KNDateHelperProtocol by instance()

    /**
     * Results are joined in a fixed order: classic numbers, chance, stars, raffle codes,
     * multiplier, then second-draw numbers. Joker+ and My Million codes go into a separate addons
     * list. A draw is marked published as soon as its raw results list is non-empty.
     */
    override fun toDrawProxy(drawResult: KNDrawResult): KNDrawResultProxy =
        KNDrawResultProxy(
            id = drawResult.id.toLong(),
            gameType = drawResult.gameType.toKNGameType(),
            drawnAt = dateHelper.toDateTime(drawResult.plannedAt),
            drawDayIndex = drawResult.toDrawDayIndex(),
            results = drawResult.toClassicNumbers()
                    + drawResult.toChanceNumbers()
                    + drawResult.toStarNumbers()
                    + drawResult.toRaffleCodes()
                    + drawResult.toMultiplier()
                    + drawResult.toSecondDrawNumbers(),
            addons = drawResult.toJokerPlus() + drawResult.toMyMillionCodes(),
            published = !(drawResult.results.isEmpty())
        )
}
