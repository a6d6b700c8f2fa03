/*
 * Orders draws by newDate ascending; a null draw throws NullPointerException.
 */
package app.bet.mapper

import fr.taltanix.domain.bet.data.model.Draw

internal class DrawDateComparator : Comparator<Draw> {
    override fun compare(o1: Draw?, o2: Draw?): Int {
        return compareValues(o1!!.newDate, o2!!.newDate)
    }
}
