/*
 * Both settings are nullable and null by default, so a missing value stays distinct from zero.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBingoPropertiesProxy(
    val bingoReplayDuration: Int? = null,
    val bingoRoomsRefreshFrequency: Long? = null,
)
