/*
 * Per-game enabled flags, all false by default, which isEnabled selects by game type.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNJalvaRelFeatureProxy(
    val lotoEnabled: Boolean = false,
    val euromillionsEnabled: Boolean = false,
    val eurodreamsEnabled: Boolean = false
)
