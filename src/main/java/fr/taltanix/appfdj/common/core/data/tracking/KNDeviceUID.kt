/*
 * Three optional device identifiers, each left null unless the caller supplies it.
 */
package fr.taltanix.appfdj.common.core.data.tracking

data class KNDeviceUID(

        val gpsID: String? = null,

        val idfa: String? = null,

        val idfv: String? = null
)
