/*
 * Turns a draw result's attribute lists into ordered number lists: main and special numbers per
 * game, Loto's second-draw numbers, and raffle codes taken from either the results or the addons.
 * Every path filters through getResults, which keeps only attributes of one draw type and one draw
 * index whose value is non-empty. The kept values are then wrapped in KNNumberProxy with the
 * matching number type. getNumbers chooses the layout by game, and unlisted games yield an empty
 * list.
 */
package fr.taltanix.appfdj.common.draws.core.worker

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawAttributeProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNNumberProxy

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

internal class KNDrawWorker(override val di: DI) : KNDrawWorkerProtocol, DIAware {

    private val drawConfigWorker: KNDrawConfigWorkerProtocol by instance()

    private val tag: String = "KNDrawWorker"

    // region KNDrawWorkerProtocol

    override fun getMyMillionCodes(draw: KNDrawResultProxy): List<KNNumberProxy> {
        // My Million codes are read from the addons list rather than the results, always at the
        // default draw index 1.
        val addons = getResults(
            attributes = draw.addons,
            type = KNDrawTypeEnum.RAFFLE
        )

        // Codes keep the order they had in the addons list, since no sorting is applied here.
        return addons.map { KNNumberProxy(type = KNNumberTypeEnum.CODE, value = it.value) }
    }

    override fun getNumbers(draw: KNDrawResultProxy, drawIndex: Int): List<KNNumberProxy> {
        return getNumbers(
            gameType = draw.gameType,
            results = draw.results,
            drawIndex = drawIndex
        )
    }

    override fun getRaffleCodes(draw: KNDrawResultProxy): List<KNNumberProxy> {
        return getResults(
            attributes = draw.results,
            type = KNDrawTypeEnum.RAFFLE
        ).map { KNNumberProxy(type = KNNumberTypeEnum.CODE, value = it.value) }
    }

    override fun getSecondaryNumbers(
        draw: KNDrawResultProxy
    ): List<KNNumberProxy> {

        return when (draw.gameType) {
            KNGameTypeEnum.LOTO -> {
                // Loto stores its second draw under draw index 2, and every other game returns an
                // empty list even if it has index-2 attributes.
                getNumbers(draw, drawIndex = 2)
            }
            else -> {
                emptyList()
            }
        }
    }

    // endregion

    // region Numbers Helper

    fun getNumbers(
        gameType: KNGameTypeEnum,
        results: List<KNDrawAttributeProxy>,
        drawIndex: Int
    ): List<KNNumberProxy> {

        return when {
            // For these games the output is all classic numbers followed by all special numbers.
            // For example, numbers "45", "3", "12" with special "7" give 3, 12, 45, then 7.
            gameType == KNGameTypeEnum.EUROMILLIONS ||
                    gameType.isLotoUniverse ||
                    gameType == KNGameTypeEnum.AMIGO -> {

                // Sorting goes by integer value so "9" comes before "10", whereas string order
                // would put "10" first. A value that is not an integer string makes toInt throw.
                val classicNumbers = getResults(
                    attributes = results,
                    type = KNDrawTypeEnum.NUMBER,
                    drawIndex = drawIndex
                ).sortedBy { it.value.toInt() }
                val specialNumbers =
                    getResults(attributes = results, type = KNDrawTypeEnum.SPECIAL, drawIndex = drawIndex)
                        .sortedBy { it.value.toInt() }

                classicNumbers.map {
                    KNNumberProxy(
                        type = KNNumberTypeEnum.CLASSIC_NUMBER,
                        value = it.value
                    )
                } +
                        specialNumbers.map {
                            KNNumberProxy(
                                type = KNNumberTypeEnum.SPECIAL_NUMBER,
                                value = it.value
                            )
                        }
            }
            // Keno yields only classic numbers, and any SPECIAL attributes are ignored.
            gameType == KNGameTypeEnum.KENO -> {
                getResults(
                    attributes = results,
                    type = KNDrawTypeEnum.NUMBER,
                    drawIndex = drawIndex
                ).sortedBy { it.value.toInt() }.map {
                    KNNumberProxy(
                        type = KNNumberTypeEnum.CLASSIC_NUMBER,
                        value = it.value
                    )
                }
            }
            else -> {
                emptyList()
            }
        }
    }

    /**
     * The default drawIndex of 1 is the same default that the protocol's getNumbers uses.
     */
    private fun getResults(
        attributes: List<KNDrawAttributeProxy>,
        type: KNDrawTypeEnum,
        drawIndex: Int = 1
    ): List<KNDrawAttributeProxy> {
        val attributesSorted = mutableListOf<KNDrawAttributeProxy>()
        attributes.forEach {
            // Dropping empty values here keeps the callers' toInt sorts from throwing on an empty
            // string. A null-free list with no match returns an empty list.
            if (it.type == type && it.drawIndex == drawIndex && it.value.isNotEmpty()) attributesSorted.add(it)
        }
        return attributesSorted
    }

    // endregion
}
