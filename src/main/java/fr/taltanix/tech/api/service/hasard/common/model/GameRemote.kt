/*
 * Holds one game record as read from JSON with Jackson, where each @JsonProperty ties a snake_case
 * key to a Kotlin property. Nested media, links, stickers, legal notices and terms map to their
 * own model types. Most fields are nullable with a null default, so a missing key simply leaves
 * them null.
 */
package fr.taltanix.tech.api.service.hasard.common.model

import androidx.annotation.Keep

import com.fasterxml.jackson.annotation.JsonProperty

import fr.taltanix.tech.api.service.hasard.pages.model.LegalMentionRemote
import fr.taltanix.tech.api.service.hasard.pages.model.Link
import fr.taltanix.tech.api.service.hasard.pages.model.StickerRemote
import fr.taltanix.tech.api.service.hasard.pages.model.TermRemote

@Keep
data class GameRemote(
    val collection: Boolean? = null,
    val gamification: Boolean? = null,
    @JsonProperty("collected_item_max_nb") val nbItemCollectedMax: Int? = null,
    @JsonProperty("collected_item") val collectedItem: CollectedItemRemote? = null,
    @JsonProperty("engine_status") val engineStatus: String? = null,
    @JsonProperty("origin") val provider: String,
    @JsonProperty("is_tab_exclus_web") val exclusWeb: Boolean? = null,
    @JsonProperty("jeu_bonus_gamif") val jeuBonusGamif: Boolean? = null,
    @JsonProperty("bet_type") val stakeMinLabel: String? = null,
    val bet: String? = null,
    @JsonProperty("falcon_category") val falconCategory: String,
    @JsonProperty("falcon_id") val falconId: String,
    @JsonProperty("falcon_name") val falconName: String,
    @JsonProperty("falcon_status") val falconStatus: String,
    @JsonProperty("game_logo") val gameLogo: MediaRemote? = null,
    val image: MediaRemote? = null,
    @JsonProperty("image_mobile") val imageMobile: MediaRemote? = null,
    @JsonProperty("prize_exponent") val prizeExponent: String? = null,
    @JsonProperty("legalnotices") val legalNotices: List<LegalMentionRemote>? = null,
    val link: Link? = null,
    val logo: MediaRemote? = null,
    @JsonProperty("long_description") val description: String? = null,
    @JsonProperty("master_game_code") val masterGameCode: String? = null,
    val sticker: StickerRemote? = null,
    val summary: String? = null,
    val thumbnail: MediaRemote? = null,
    val title: String? = null,
    @JsonProperty("web_terms") val webTerms: List<TermRemote> = emptyList(),
    @JsonProperty("pdv_terms") val pdvTerms: List<TermRemote> = emptyList(),
    @JsonProperty("phygital") val isPhygital: Boolean = false,
    @JsonProperty("prize") val prize: String? = null,
    @JsonProperty("prize_type") val prizeType: String? = null,
    @JsonProperty("bingo_id") val bingoId: String? = null,
    @JsonProperty("mobile_version") val mobileVersion: MobileVersionRemote? = null
)
