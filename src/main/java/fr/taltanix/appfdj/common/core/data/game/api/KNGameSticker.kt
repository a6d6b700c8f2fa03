/*
 * Deserializes an optional sticker title and colour from JSON; missing keys become null.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNGameSticker(
    val title: String? = null,
    @SerialName("background_color")
    val backgroundColor: String? = null
)
