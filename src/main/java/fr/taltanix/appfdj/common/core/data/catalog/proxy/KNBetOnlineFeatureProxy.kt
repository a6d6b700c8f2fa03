/*
 * Per-game online switches for the bet module; each stays false unless set.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBetOnlineFeatureProxy(
    val lotoEnabled: Boolean = false,
    val euromillionsEnabled: Boolean = false,
    val eurodreamsEnabled: Boolean = false,
    val kenoEnabled: Boolean = false,
)
