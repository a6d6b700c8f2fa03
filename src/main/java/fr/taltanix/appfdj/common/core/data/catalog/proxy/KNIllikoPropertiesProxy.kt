/*
 * Holds two optional numeric settings, each null when not supplied.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

data class KNIllikoPropertiesProxy(
        val obteVikDefaultValue: Long? = null,
        val obteVikRefreshFrequencyMs: Int? = null
)
