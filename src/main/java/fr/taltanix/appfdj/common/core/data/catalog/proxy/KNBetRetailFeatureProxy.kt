/*
 * Per-game retail switches for the bet module, adding Amigo; each stays false unless set.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNBetRetailFeatureProxy(
    val lotoEnabled: Boolean = false,
    val euromillionsEnabled: Boolean = false,
    val eurodreamsEnabled: Boolean = false,
    val kenoEnabled: Boolean = false,
    val amigoEnabled: Boolean = false,
)
