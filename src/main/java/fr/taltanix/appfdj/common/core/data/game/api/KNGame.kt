/*
 * Describes one game as decoded from JSON with kotlinx.serialization, grouping platform, falcon,
 * bingo, display, media, disclaimer, collectible, countdown, link, sticker, filter, status and
 * exclusion fields into a single immutable value. @SerialName maps snake_case keys onto Kotlin
 * property names, and several of those names differ from their keys, such as subtitle read from
 * long_description and provider read from origin. Nested objects decode through their own
 * serializers, while link goes through KNLinkEitherSerializer.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import fr.taltanix.appfdj.common.core.data.common.api.KNCountDown
import fr.taltanix.appfdj.common.core.data.common.api.KNLinkEither
import fr.taltanix.appfdj.common.core.data.common.api.KNLinkEitherSerializer
import fr.taltanix.appfdj.common.core.data.game.proxy.KNFalconStatusEnum
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNGame(
    // platform
    val uid: String? = null,
    @SerialName("origin")
    val provider: String,

    // falcon
    @SerialName("falcon_id")
    val falconId: String,
    @SerialName("falcon_category")
    val falconCategory: String,
    @SerialName("falcon_name")
    val falconName: String,

    // bingo
    @SerialName("bingo_id")
    val bingoID: String? = null,
    @SerialName("bingo_text")
    val bingoText: String? = null,
    @SerialName("bingo_platform")
    val bingoPlatform: String? = null,

    // common
    @SerialName("new")
    val new: Boolean? = null,
    val title: String? = null,
    val summary: String? = null,
    @SerialName("long_description")
    val subtitle: String? = null,
    val created: String? = null,
    // Mise
    val bet: String? = null,
    @SerialName("bet_type")
    val betType: String? = null,
    @SerialName("legal_notice_bet")
    val betLegalNotice: String? = null,
    // Gain
    val prize: String? = null,
    @SerialName("prize_type")
    val prizeType: String? = null,
    @SerialName("prize_suffixe")
    val prizeSuffix: String? = null,
    @SerialName("legal_notice_prize")
    val prizeLegalNotice: String? = null,
    // Participants
    @SerialName("players_number")
    val players: String? = null,
    @SerialName("players_number_label")
    val playersLabel: String? = null,

    @SerialName("editorial_content")
    val editorial: List<KNEditorial> = emptyList(),
    // visuel
    val image: KNMedia? = null,
    @SerialName("image_mobile")
    val imageMobile: KNMedia? = null,
    val logo: KNMedia? = null,
    val thumbnail: KNMedia? = null,
    @SerialName("game_logo")
    val gameLogo: KNMedia? = null,

    // disclaimer
    @SerialName("web_term_title")
    val webTermTitle: String? = null,
    @SerialName("web_terms")
    val webTerms: List<KNWebTerms> = emptyList(),
    @SerialName("pdv_term_title")
    val retailTermTitle: String? = null,
    @SerialName("pdv_terms")
    val retailTerms: List<KNWebTerms> = emptyList(),
    @SerialName("legalnotices")
    val legalNotices: List<KNLegalMention> = emptyList(),

    // collectible
    @SerialName("item_name")
    val collectableItemName: String? = null,
    val gamification: Boolean? = null,
    val collection: Boolean? = null,
    @SerialName("collected_item")
    val collectedItem: KNGameCollectableItem? = null,
    @SerialName("uncollected_item")
    val remaingingItem: KNGameCollectableItem? = null,

    // decompte
    @SerialName("countdown")
    val countDown: KNCountDown? = null,

    @Serializable(with = KNLinkEitherSerializer::class)
    val link: KNLinkEither? = null,

    // sticker
    val sticker: KNGameSticker? = null,
    // filters to allow for filtering
    @SerialName("game_filters")
    val filters: List<KNFilters>? = null,

    // Status of the game
    @SerialName("falcon_status")
    val falconStatus: KNFalconStatusEnum = KNFalconStatusEnum.OPEN,
    @SerialName("engine_status")
    val engineStatus: KNFalconStatusEnum = KNFalconStatusEnum.OPEN,

    // Blacklist Illiko
    @SerialName("is_tab_exclus_web")
    val isIllikoExcluWeb: Boolean? = null,
    @SerialName("is_tab_grattage")
    val isIllikoGrattage: Boolean? = null,

    // Game as Phygital Game
    @SerialName("phygital")
    val isPhygital : Boolean? = null,

    // Game as Blacklist
    @SerialName("game_hide")
    val gameHide: Boolean? = null,
)
