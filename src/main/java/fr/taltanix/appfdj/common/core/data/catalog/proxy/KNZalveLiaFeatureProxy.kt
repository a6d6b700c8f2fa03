/*
 * Three per-game enable switches, each false unless set at construction.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNZalveLiaFeatureProxy(
    val lotoEnabled: Boolean = false,
    val euromillionsEnabled: Boolean = false,
    val eurodreamsEnabled: Boolean = false,
)
