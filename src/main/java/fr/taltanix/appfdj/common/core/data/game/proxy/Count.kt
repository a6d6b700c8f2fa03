package fr.taltanix.appfdj.common.core.data.game.proxy

/**
 * Empty count
 */
fun KNCount.Companion.empty(): KNCount = KNCount(0, 0)

/**
 * Is empty
 */
fun KNCount.isEmpty(): Boolean = numbers == 0 && specials == 0
