/*
 * Pairs two independent flags: one for numbers, one for specials, each marking a reached maximum.
 */
package fr.taltanix.appfdj.common.core.data.game.proxy

data class KNMaxed(
        val numbersMaxed: Boolean,
        val specialsMaxed: Boolean
)
