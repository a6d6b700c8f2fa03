package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

// Maps the draw-day mask bit to its Keno draw index.
fun KNMaskProxy.toDrawDayIndexKeno(): Int? {
    // Only masks 2 and 4 map to an index. Any other value, including 0, yields null.
    return when (mask) {
        2 -> 1
        4 -> 2
        else -> null
    }
}

fun KNMaskProxy.select(): KNMaskProxy {
    return copy(selected = true)
}

fun KNMaskProxy.unselect(): KNMaskProxy {
    return copy(selected = false)
}

fun KNMaskProxy.toggleSelect(): KNMaskProxy {
    return copy(selected = !selected)
}
