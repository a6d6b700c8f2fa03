package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.data.game.api.KNMedia
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Editorial carousel item ("vignetteEdito"): texts, images and the lobby template.
 */
@Serializable
data class KNEdito(
    val uid: String? = null,
    val title: String? = null,
    val summary: String? = null,
    @SerialName("image_mobile")
    val imageMobile: KNMedia? = null,
    val logo: KNMedia? = null,
    val template: KNEditoTypeEnum? = null
)
