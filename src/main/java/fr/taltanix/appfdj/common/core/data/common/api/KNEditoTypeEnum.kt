package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Template of an editorial carousel item: the lobby it opens. Serial names must match the JSON
 * template values exactly.
 */
@Serializable
enum class KNEditoTypeEnum {
    @SerialName(value = "amigo")
    AMIGO,

    @SerialName(value = "illiko")
    ILLIKO,

    @SerialName(value = "bingo")
    BINGO
}
