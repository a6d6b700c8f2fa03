package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Instants factory environment, read under the catalog key "if". Every field defaults to "", so
 * JSON lacking any of these keys still decodes.
 */
@Serializable
@Parcelize
data class KNIF(
    val domain: String = "",
    val lottery: String = "",
    val server: String = "",
    val code: String = "",
    val platform: String = "",
) : AndroidParcel
