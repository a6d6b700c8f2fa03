/*
 * Splits a mixed list of bet numbers into a classic list and a special list once, at construction,
 * and keeps amounts exactly as passed. Numbers of any other type are dropped. Each list keeps the
 * input order.
 */
package app.pack.model

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetFlashMultipleAmountModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

class BetNumbersModel(
    numbers: List<KNBetNumberModelProtocol>,
    val amounts : List<List<KNBetFlashMultipleAmountModelProtocol>>
) {
    // classic number
    val classicNumbers: List<KNBetNumberModelProtocol>

    // special number
    val specialNumbers: List<KNBetNumberModelProtocol>

    // classic number count
    val classicNumberCount: Int

    // Object Initialization
    init {
        // create both numbers lists
        val classicNumbers: MutableList<KNBetNumberModelProtocol> = mutableListOf()
        val specialNumbers: MutableList<KNBetNumberModelProtocol> = mutableListOf()

        // iterate through all numbers
        numbers.forEach { number ->

            // based on the number type
            when (number.type) {
                // For example, input types classic, special, classic give two classic numbers and
                // one special number.
                KNNumberTypeEnum.CLASSIC_NUMBER -> classicNumbers.add(number)
                KNNumberTypeEnum.SPECIAL_NUMBER -> specialNumbers.add(number)
                else -> {}
            }

        }

        // update properties
        this.classicNumbers = classicNumbers
        this.specialNumbers = specialNumbers
        // This is counted after the list is assigned, so it always equals the classic list's size.
        this.classicNumberCount = this.classicNumbers.count()
    }
}
