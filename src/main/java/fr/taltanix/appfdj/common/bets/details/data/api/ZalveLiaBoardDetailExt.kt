/*
 * Sums the amounts of board details whose option type equals the given one. Passing null selects
 * the details that have no option type, and when nothing matches the result is zero.
 */
package fr.taltanix.appfdj.common.bets.details.data.api

import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaBoardDetail
import fr.taltanix.appfdj.common.bets.history.data.api.sto.KNZalveLiaBoardDetailType
import fr.taltanix.appfdj.common.bets.history.data.api.sto.toAmount

fun List<KNZalveLiaBoardDetail>.getAmount(optionType: KNZalveLiaBoardDetailType?): Long {
    return this
        .filter { it.optionType == optionType }
        .sumOf { it.amounts.toAmount() }
}
