/*
 * Holds seven named string values, each empty by default, so an instance built with no arguments
 * has every value empty.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBingoApiProxy(
    val roomLauncher: String = "",
    val replayDraw: String = "",
    val config: String = "",
    val details: String = "",
    val lobby: String = "",
    val roomDetails: String = "",
    val winners: String = "",
)
