/*
 * Carousel entry read from serialized data, with snake_case keys mapped to properties; link and
 * content use custom serializers. Every field defaults to null, so a missing key leaves that
 * property null.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.data.game.api.KNMedia
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNCarousel(
    @SerialName("drupal_name") val drupalName: String? = null,
    @SerialName("countdown") val countDown: KNCountDown? = null,
    @Serializable(with = KNLinkEitherSerializer::class)
    @SerialName("link") val link: KNLinkEither? = null,
    @Serializable(with = KNCarouselContentSerializer::class)
    @SerialName("content") val content: KNCarouselContent? = null,
    @SerialName("background_media_mobile") val backgroundMediaMobile: KNMedia? = null
)
