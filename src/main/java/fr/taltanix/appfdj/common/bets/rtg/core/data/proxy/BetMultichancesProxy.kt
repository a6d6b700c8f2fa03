/*
 * Switches selection on multichance packs and their parts, and prices a pack from its selected
 * part.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

fun KNBetPackMultichancesPartProxy.select(): KNBetPackMultichancesPartProxy {
    return this.copy(selected = true)
}

fun KNBetPackMultichancesPartProxy.unselect(): KNBetPackMultichancesPartProxy {
    return this.copy(selected = false)
}

fun KNBetPackMultichancesProxy.select(): KNBetPackMultichancesProxy {
    return this.copy(selected = true)
}

fun KNBetPackMultichancesProxy.unselect(): KNBetPackMultichancesProxy {
    return this.copy(selected = false)
}

fun KNBetPackMultichancesProxy.totalAmount(): Long {
    // Uses the first selected part only, and throws if no part is selected. For example, a part
    // value of 3 and a partAmount of 200 give 600.
    return this.parts.first { it.selected }.value * this.partAmount
}
