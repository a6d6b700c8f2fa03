/*
 * Describes one content slice as a kotlinx.serialization model that is decoded from and encoded to
 * keyed data such as JSON. Each property reads the key named in its @SerialName, and several
 * property names differ from their keys: "summary" becomes subtitle, "game_page" becomes game and
 * "legalnotices" becomes legalNotices. Nested values are held in other models: carousels, games,
 * media, a countdown and scheduled entries. The link field is handled by KNLinkEitherSerializer
 * rather than by a generated serializer.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMention
import fr.taltanix.appfdj.common.core.data.game.api.KNMedia
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so a key that is absent decodes to null. The exceptions are
 * legalNotices and scheduled, which decode to empty lists, so callers can iterate them without a
 * null check.
 */
@Serializable
data class KNSlice(
    @SerialName("uid") val uid: String? = null,
    @SerialName("type") val type: KNSliceTypeEnum? = null,
    @SerialName("static_type") val staticType: KNStaticSliceTypeEnum? = null,
    @SerialName("format") val format: KNSliceFormatEnum? = null,
    @SerialName("drupal_name") val drupalName: String? = null,
    @SerialName("title") val title: String? = null,
    @SerialName("super_jackpot_activated") val isObteVik: Boolean? = null,
    @SerialName("valo_activated") val isValo: Boolean? = null,
    @SerialName("summary") val subtitle: String? = null,
    @SerialName("free_text") val freeText: String? = null,
    @SerialName("carousel_items") val carouselItems: List<KNCarousel>? = null,
    @SerialName("game_page") val game: KNGame? = null,
    @SerialName("games") val games: List<KNGame>? = null,
    @SerialName("background_media_mobile") val backgroundMediaMobile: KNMedia? = null,
    @SerialName("background_media") val backgroundMedia: KNMedia? = null,
    @SerialName("countdown") val countDown: KNCountDown? = null,
    @SerialName("categoryLogo") val categoryLogo: KNMedia? = null,
    @SerialName("image") val image: KNMedia? = null,
    @SerialName("image_mobile") val imageMobile: KNMedia? = null,
    @SerialName("logo") val logo: KNMedia? = null,
    @SerialName("thumbnail") val thumbnail: KNMedia? = null,
    @SerialName("link") @Serializable(with = KNLinkEitherSerializer::class) val link: KNLinkEither? = null,
    @SerialName("legalnotices") val legalNotices: List<KNLegalMention> = emptyList(),
    @SerialName("scheduled") val scheduled: List<KNScheduled> = emptyList(),
    @SerialName("background_color") val backgroundColor: String? = null,
)
