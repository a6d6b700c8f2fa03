package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Instant games service paths. Every field defaults to null, so JSON lacking any of these keys
 * still decodes.
 */
@Serializable
@Parcelize
data class KNIllikoServices(
    val play: String? = null,
    val obteVik: String? = null,
    val obteVik2023: String? = null,
    val lobbyGrattage: String? = null,
    val lobbyExcluWeb: String? = null,
    val gamificationIF: String? = null,
) : AndroidParcel
