/*
 * Describes one slice of a page as Jackson reads it from JSON: a banner or carousel, with its
 * media, colours, link, countdown, legal notices and game data. Every property is nullable and
 * defaults to null, except legalnotices, which is non-null and defaults to an empty list. The link
 * is built by LinkEitherDeserializer instead of Jackson's default handling.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.annotation.JsonDeserialize
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote
import fr.taltanix.tech.api.service.hasard.common.model.MobileVersionRemote

@Keep
data class SliceRemote(
    @JsonProperty("variant_id")
    val variantID: String? = null,
    @JsonProperty("background_color")
    val backgroundColor: String? = null,
    @JsonProperty("background_media")
    val backgroundMedia: MediaRemote? = null,
    @JsonProperty("background_media_mobile")
    val backgroundMediaMobile: MediaRemote? = null,
    @JsonProperty("banner_type")
    val bannerType: SliceBannerTypeRemote? = null,
    @JsonProperty("banner_game_content_type")
    val bannerGameContentType: SliceBannerGameContentTypeRemote? = null,
    @JsonProperty("carousel_items")
    val carouselItems: List<CarouselItemRemote>? = null,
    @JsonProperty("super_jackpot_activated")
    val isObteVik: Boolean? = null,
    @JsonProperty("drupal_name")
    val drupalName: String? = null,
    val format: SliceFormatTypeRemote? = null,
    @JsonDeserialize(using = LinkEitherDeserializer::class)
    val link: LinkEither? = null,
    val logo: MediaRemote? = null,
    val summary: String? = null,
    @JsonProperty("free_text")
    val description: String? = null,
    @JsonProperty("text_color")
    val textColor: String? = null,
    val title: String? = null,
    val type: SliceTypeRemote? = null,
    val countdown: CountdownRemote? = null,
    @JsonProperty("game_filter")
    val segment: String? = null,
    val legalnotices: List<LegalMentionRemote> = emptyList(),
    @JsonProperty("game_page")
    val game: GameRemote? = null,
    @JsonProperty("mobile_version")
    val mobileVersion: MobileVersionRemote? = null,
    val rank: Int? = null
)
