/*
 * Builds the data for choosing a flash multiple bet: balls to pick from and rows of stake amounts.
 * Both come from the bet configuration worker that Kodein provides for the game type. amounts
 * groups the multiplesConfig entries by their specials count, from the minimum to the maximum
 * specials. numbers lists the classic balls and then the special balls over the configured ranges.
 * Both are getters, so each read rebuilds its list from the worker's current values, and the
 * constructor count decides what shows as selected.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.count
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import fr.taltanix.appfdj.common.core.data.common.api.formatDecimal
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance

class KNBetFlashMultipleModel(override val di: DI, private val gameType: KNGameTypeEnum, private val count: KNCount?) : KNBetFlashMultipleModelProtocol, DIAware {

    /**
     * Resolved lazily with gameType as the factory argument, so each game type gets its own
     * configuration.
     */
    private val betConfigWorker: KNBetConfigWorkerProtocol by instance(arg = gameType)

    override val title: String = "Flash multiple"

    override val explanation: KNBetExplanationEnum = KNBetExplanationEnum.MULTIPLE

    /**
     * The button label exists only when a count was passed in; with a null count it stays null.
     */
    override val play: String? = when (count) {
        null -> null
        else -> "Ajouter ce flash multiple"
    }

    override val amounts: List<List<KNBetFlashMultipleAmountModelProtocol>>
        get() = ArrayList<List<KNBetFlashMultipleAmountModelProtocol>>().also { list ->
            val min = betConfigWorker.minCombiSpecials?.specials ?: 0
            val max = betConfigWorker.maxCombiSpecials?.specials ?: 0
            // There is one row per specials value. For example, min 0 and max 2 give three rows,
            // each holding the multiples with that specials count sorted by numbers. A value with
            // no matching multiple still adds an empty row, so row positions follow the specials
            // values.
            for (specials in min..max) {
                list.add(
                        betConfigWorker.multiplesConfig
                                .filter { multiple -> multiple.specials == specials }
                                .sortedBy { multiple -> multiple.numbers }
                                .map { multiple ->
                                    KNBetFlashMultipleAmountModel(
                                            value = multiple.amount.formatDecimal(false, true),
                                            selected = count != null && count == multiple.count(),
                                            count = multiple.count()
                                    )
                                }
                )
            }
        }.toList()

    override val numbers: List<KNBetNumberModelProtocol>
        get() = ArrayList<KNBetNumberModelProtocol>().also { list ->

            val count = betConfigWorker.getCount(count = count)
            // The local count shadows the constructor count from here on, and the selection flags
            // below compare against the worker's result, not the raw argument.
            val minNumber = betConfigWorker.minCombiNumbers?.numbers ?: 0
            val maxNumber = betConfigWorker.maxCombiNumbers?.numbers ?: 0
            val minSpecial = betConfigWorker.minCombiSpecials?.specials ?: 0
            val maxSpecial = betConfigWorker.maxCombiSpecials?.specials ?: 0

            // Classic balls are added before specials. For example, numbers 1..3 with specials
            // 0..1 give five entries, with the three classic balls first.
            for (number in minNumber..maxNumber) {
                KNBetBallProxy(
                        type = KNNumberTypeEnum.CLASSIC_NUMBER,
                        value = number,
                        selected = count?.numbers == number
                ).also { ball ->
                    list.add(KNBetNumberModel(ball))
                }
            }

            for (special in minSpecial..maxSpecial) {
                KNBetBallProxy(
                        type = KNNumberTypeEnum.SPECIAL_NUMBER,
                        value = special,
                        selected = count?.specials == special
                ).also { ball ->
                    list.add(KNBetNumberModel(ball))
                }

            }

        }.toList()
}
