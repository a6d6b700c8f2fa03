/*
 * Holds one grid of a subscription with value semantics: equality compares all five properties,
 * and the number and dream-number lists are compared element by element in order. So two
 * separately built grids with the same content are equal, and the same numbers in another order
 * are not.
 */
package app.melvitec

import grid.GridEdmsContract

class GridEdmsEntity(
    val ralsaViaId: String,
    val order: Int,
    override val numbers: List<String>,
    val stake: Long,
    val dreamNumbers: List<String>
) : GridEdmsContract {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GridEdmsEntity) return false

        if (ralsaViaId != other.ralsaViaId) return false
        if (order != other.order) return false
        if (numbers != other.numbers) return false
        if (stake != other.stake) return false
        if (dreamNumbers != other.dreamNumbers) return false

        return true
    }

    /**
     * Folds the same fields in the same order as equals, with multiplier 31, so equal grids always
     * share a hash; a field added to equals belongs here too.
     */
    override fun hashCode(): Int {
        var result = ralsaViaId.hashCode()
        result = 31 * result + order
        result = 31 * result + numbers.hashCode()
        result = 31 * result + stake.hashCode()
        result = 31 * result + dreamNumbers.hashCode()
        return result
    }

    override fun toString(): String {
        return "GridEdmsEntity(ralsaViaId=$ralsaViaId, order=$order, numbers=$numbers, stake=$stake, dreamNumbers=$dreamNumbers)"
    }
}
