/*
 * Turns a raw `KNGame` record into the `KNGameProxy` that the rest of the app reads. `toGameProxy`
 * calls one small getter for each proxy field. Most text values go through `reformatDrupalMarker`,
 * which passes the string and the game's legal notices, built as a map, to the injected Drupal
 * helper. Three dependencies come from Kodein: the Drupal helper, a "mobile" flag for slide
 * images, and the games config worker used for the category lookup. The getters share no mutable
 * state, so they can run in any order, and missing values fall back to `""`, `false`, `0L` or
 * null.
 */
package fr.taltanix.appfdj.common.core.data.game.mapper

import fr.taltanix.appfdj.common.core.data.common.api.toStringOrEmpty
import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.KNImageProxy
import fr.taltanix.appfdj.common.core.data.common.proxy.KNMediaProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isRTG
import fr.taltanix.appfdj.common.core.data.game.api.KNEditorialColumnElement
import fr.taltanix.appfdj.common.core.data.game.api.KNEditorialTypeEnum
import fr.taltanix.appfdj.common.core.data.game.api.KNGame
import fr.taltanix.appfdj.common.core.data.game.api.getImageMedia
import fr.taltanix.appfdj.common.core.data.game.api.videoMedia
import fr.taltanix.appfdj.common.core.data.game.api.legalNoticesToMap
import fr.taltanix.appfdj.common.core.data.game.proxy.KNFalconStatusEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNFiltersGameProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGameProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNGamificationItemsProxy
import fr.taltanix.appfdj.common.core.data.game.proxy.KNStickerProxy
import fr.taltanix.appfdj.common.core.model.common.KNMediaTypeEnum
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.core.worker.game.KNGamesConfigWorkerProtocol
import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import kotlin.math.roundToLong

class KNGameMapper(override val di: DI) : KNGameMapperProtocol, DIAware {

    init {
        AtomicReferenceActual.ensureNeverFrozen(this)
    }

    private val drupalHelper by instance<KNDrupalHelperProtocol>()
    /**
     * Used only in `getSlider`, where it is passed to `getImageMedia` for plain image items and
     * for slider slides.
     */
    private val mobile by instance<Boolean>("mobile")
    private val gamesConfigWorker by instance<KNGamesConfigWorkerProtocol>()

    /**
     * Builds one display string from an amount. A positive parseable amount wins, scaled ×100 and
     * followed by the exponent. Otherwise the type text followed by the exponent is used. When
     * both are empty the result is null and the Drupal helper is not called. For example, amount
     * "12.5" with exponent "X" gives "1250X", and amount "0" with type "T" gives "T".
     */
    private fun getGameAmount(game: KNGame, amount: String?, amountType: String?, amountExponent: String?): String? {
        // Zero, negative and unparseable amounts all become null here, so they take the same path
        // as a missing amount; "-3" and "abc" both fall through to the type text.
        val amountValue = amount?.toDoubleOrNull()?.let { if (it > 0.0) (it * 100.0).roundToLong() else null }.toStringOrEmpty()
        val amountTypeText = if (amountType.isNullOrEmpty()) "" else amountType
        val amountExponentText = if (amountExponent.isNullOrEmpty()) "" else amountExponent
        return when {
            amountValue.isNotEmpty() -> "$amountValue${amountExponentText}"
            amountTypeText.isNotEmpty() -> "$amountTypeText$amountExponentText"
            else -> null
        }?.let { reformatDrupalMarker(game, it) }
    }

    private fun getGameAmountProxy(
        game: KNGame,
        amount: String? = null,
        amountType: String? = null,
        amountExponent: String? = null,
        amountSuffix: String? = null,
    ): KNGameAmountProxy {
        // Same ×100 conversion as `getGameAmount`. An empty amount is passed through without
        // marker cleanup. The Float `amount` comes from the raw string, so "12.5" gives 12.5 there but
        // "1250" in `amountStr`.
        val amountValue = amount?.toDoubleOrNull()?.let { if (it > 0.0) (it * 100.0).roundToLong() else null }.toStringOrEmpty()
        return KNGameAmountProxy(
            amountStr = if (amountValue.isEmpty()) amountValue else reformatDrupalMarker(game, amountValue),
            amountPrefix = if (amountType.isNullOrEmpty()) null else reformatDrupalMarker(game, amountType),
            amountSuffix = if (amountSuffix.isNullOrEmpty()) null else reformatDrupalMarker(game, amountSuffix),
            exponent = if (amountExponent.isNullOrEmpty()) null else reformatDrupalMarker(game, amountExponent),
            amount = amount?.toFloatOrNull()
        )
    }

    /**
     * Uses only the "fat" image format and returns "" when any step of that chain is missing.
     */
    fun getBannerUri(game: KNGame): String = game.image?.formats?.fat ?: ""

    fun getBet(game: KNGame): String? = getGameAmount(game, game.bet, game.betType, game.betLegalNotice)

    fun getBetProxy(game: KNGame): KNGameAmountProxy = getGameAmountProxy(game, game.bet, game.betType, game.betLegalNotice)

    fun getBingoCloseRoomText(game: KNGame): String? = game.bingoText

    /**
     * An empty bingo ID is normalised to null, so callers only need a null check.
     */
    fun getBingoID(game: KNGame): String? = game.bingoID.takeUnless { it.isNullOrEmpty() }

    fun getBingoPlatform(game: KNGame): String? = game.bingoPlatform

    /**
     * The logo's `uri` takes priority over its `imageUri`.
     */
    fun getCategoryLogoUri(game: KNGame): String = game.logo?.uri ?: game.logo?.imageUri ?: ""

    fun getCollectableItems(game: KNGame): KNGamificationItemsProxy? {
        // The proxy is built only when the name and both item objects are present. A missing
        // `itemUri` inside either item still yields "" rather than null.
        return if (game.collectableItemName == null || game.remaingingItem == null || game.collectedItem == null) {
            null
        } else {
            KNGamificationItemsProxy(
                collectableItemName = game.collectableItemName,
                collectedItemUri = game.collectedItem.itemUri ?: "",
                remainingItemUri = game.remaingingItem.itemUri ?: ""
            )
        }
    }

    fun getCollection(game: KNGame): Boolean = game.collection ?: false

    /**
     * A missing or non-numeric `created` value becomes 0.
     */
    fun getCreated(game: KNGame): Long = game.created?.toLongOrNull() ?: 0L

    /**
     * Keeps only the TEXT elements from the flattened editorial columns of `getSlidesMedias`.
     */
    fun getDescription(game: KNGame): List<KNEditorialColumnElement>? = getSlidesMedias(game)?.filter { it.type == KNEditorialTypeEnum.TEXT }

    /**
     * Joins the non-empty texts with a blank line between them. If no text survives, `ifEmpty {
     * null }` skips the marker cleanup and the result is "".
     */
    fun getDescriptionContent(game: KNGame): String = getDescription(game)?.mapNotNull { it.text }
        ?.filter { it.isNotEmpty() }
        ?.joinToString(separator = "\n\n")?.ifEmpty { null }?.let { reformatDrupalMarker(game, it) }.orEmpty()

    /**
     * Reads the title of the first TEXT element only. If that element has no title, the result is
     * "", even when later elements have titles.
     */
    fun getDescriptionTitle(game: KNGame): String = getDescription(game)?.firstOrNull()?.title?.let { reformatDrupalMarker(game, it) }.orEmpty()

    fun getFalconName(game: KNGame): String = game.falconName

    /**
     * Filters missing a section label or label are dropped first, so the `!!` below cannot throw.
     */
    fun getFilters(game: KNGame): List<KNFiltersGameProxy>? = game.filters
        ?.filter { it.sectionLabel != null && it.label != null }
        ?.map {
            KNFiltersGameProxy(
                filterSectionID = it.sectionID,
                filterSectionLabel = it.sectionLabel!!,
                filterSubSectionLabel = it.label!!
            )
        }

    /**
     * The game type comes from the config worker, looked up by the falcon ID and category codes.
     * The RTG check runs first. For Illiko games, exclu-web wins over grattage when both flags are
     * true. Any other type gives null.
     */
    fun getGameCategory(game: KNGame): KNGameCategoryTypeEnum? {
        val gameType = gamesConfigWorker.getGameTypeByCodes(game.falconId, game.falconCategory)
        return when {
            gameType.isRTG -> KNGameCategoryTypeEnum.RTG
            gameType == KNGameTypeEnum.BINGO -> KNGameCategoryTypeEnum.BINGO
            gameType == KNGameTypeEnum.ILLIKO -> when {
                isIllikoTabExcluWeb(game) -> KNGameCategoryTypeEnum.ILLIKO_EXCLU_WEB
                isIllikoTabGrattage(game) -> KNGameCategoryTypeEnum.ILLIKO_GRATTAGE
                else -> null
            }
            else -> null
        }
    }

    fun getGameCode(game: KNGame): String = game.falconId

    fun getGamification(game: KNGame): Boolean = game.gamification ?: false

    /**
     * Gathers every image variant in one object. The thumbnail uses the large format here, while
     * `getThumbnailUri` uses `imageUri`. `logoUri` comes from `gameLogo` and may be null, whereas
     * `categoryLogoUri` comes from `logo` and defaults to "".
     */
    fun getImageProxy(game: KNGame): KNImageProxy {
        val fat = game.image?.formats?.fat ?: ""
        val xlarge = game.image?.formats?.xlarge ?: ""
        val large = game.image?.formats?.large ?: ""
        val square = game.image?.formats?.square ?: ""
        val thumbnail = game.thumbnail?.formats?.large ?: ""
        val category = game.gameLogo?.uri ?: game.gameLogo?.imageUri
        val offer = game.logo?.uri ?: game.logo?.imageUri ?: ""
        return KNImageProxy(
            backgroundFatUri = fat,
            backgroundXLargeUri = xlarge,
            backgroundLargeUri = large,
            backgroundSquareUri = square,
            thumbnailUri = thumbnail,
            logoUri = category,
            categoryLogoUri = offer
        )
    }

    fun getLogoUri(game: KNGame): String? = game.gameLogo?.uri ?: game.gameLogo?.imageUri

    /**
     * Notices with empty text are skipped. An attachment is placed before its text with a space,
     * so attachment "A" and text "B" give "A B". Notices are joined with newlines, and an empty
     * result becomes null before cleanup.
     */
    fun getMentions(game: KNGame): String? {
        return game.legalNotices
            ?.filter { notice -> !notice.text.isNullOrEmpty() }
            ?.joinToString(separator = "\n") { notice ->
                notice.attachment?.let { "$it ${notice.text}" } ?: notice.text!!
            }
            ?.takeIf { it.isNotEmpty() }
            ?.let { reformatDrupalMarker(game, it) }
    }

    fun getNew(game: KNGame): Boolean = game.new ?: false

    fun getOfferCode(game: KNGame): String = game.falconCategory

    /**
     * Joins the label and the count with one space when both are non-empty, so "L" and "P" give "L
     * P". Either one alone is used as is, and null is returned when both are empty.
     */
    fun getPlayers(game: KNGame): String? = game.playersLabel.takeIf { !it.isNullOrEmpty() }.let { result ->
        val players = game.players.takeIf { !it.isNullOrEmpty() }
        when {
            result != null && players != null -> "$result $players"
            result != null -> result
            players != null -> players
            else -> null
        }
    }?.let { reformatDrupalMarker(game, it) }

    fun getPrize(game: KNGame): String? = getGameAmount(game, game.prize, game.prizeType, game.prizeLegalNotice)

    fun getPrizeProxy(game: KNGame): KNGameAmountProxy = getGameAmountProxy(game, game.prize, game.prizeType, game.prizeLegalNotice, game.prizeSuffix)

    fun getProvider(game: KNGame): String = game.provider

    /**
     * Flattens every rule file of every retail term and picks the last FILE whose URI is
     * non-empty. When `retailTermTitle` is empty, no file can match, so the result is null.
     */
    fun getRetailTerm(game: KNGame): KNMediaProxy? = game.retailTerms
        ?.mapNotNull { retailTerm -> retailTerm.rules }
        ?.flatMap { it }
        ?.mapNotNull { rule -> rule.file }
        ?.findLast { rule -> rule.type == KNEditorialTypeEnum.FILE && !game.retailTermTitle.isNullOrEmpty() && !rule.uri.isNullOrEmpty() }
        ?.let { rule ->
            KNMediaProxy(
                type = KNMediaTypeEnum.RULE,
                uri = rule.uri!!,
                title = reformatDrupalMarker(game, game.retailTermTitle!!)
            )
        }

    fun getRulesContent(game: KNGame): String? = game.editorial?.firstOrNull()?.subtitle?.let { reformatDrupalMarker(game, it) }

    fun getRulesTitle(game: KNGame): String? = game.editorial?.firstOrNull()?.title?.let { reformatDrupalMarker(game, it) }

    /**
     * Builds the media list in item order. Only IMAGE, VIDEO_EMBED and SLIDER items add media.
     * Inside a slider, only SLIDE children whose background media is an IMAGE are kept. A null
     * list gives an empty list.
     */
    fun getSlider(items: List<KNEditorialColumnElement>?): MutableList<KNMediaProxy> {
        val medias = mutableListOf<KNMediaProxy>()
        items?.forEach { item ->
            when (item.type) {
                KNEditorialTypeEnum.IMAGE -> item.getImageMedia(mobile)?.let { medias.add(it) }
                KNEditorialTypeEnum.VIDEO_EMBED -> item.videoMedia?.let { medias.add(it) }
                KNEditorialTypeEnum.SLIDER -> item.slides?.filter { slide -> slide.type == KNEditorialTypeEnum.SLIDE }
                    ?.forEach { filtered ->
                        when (filtered.backgroundMedia?.type) {
                            KNEditorialTypeEnum.IMAGE -> filtered.getImageMedia(mobile)?.let { medias.add(it) }
                            else -> {}
                        }
                    }
                else -> {}
            }
        }
        return medias
    }

    /**
     * Walks editorial, then columns, then elements, and flattens each level. A null `columns` or
     * `elements` skips that entry instead of failing.
     */
    fun getSlidesMedias(game: KNGame): List<KNEditorialColumnElement>? = game.editorial
        ?.mapNotNull { it.columns }
        ?.flatten()
        ?.mapNotNull { it.elements }
        ?.flatten()

    /**
     * Both the title and the background colour must be set. Only the title goes through marker
     * cleanup.
     */
    fun getSticker(game: KNGame): KNStickerProxy? {
        return if (game.sticker?.title == null || game.sticker.backgroundColor == null) {
            null
        } else {
            KNStickerProxy(
                label = reformatDrupalMarker(game, game.sticker.title),
                backgroundColor = game.sticker.backgroundColor
            )
        }
    }

    // the subtitle is used when not empty, otherwise the summary
    fun getSubname(game: KNGame): String = (game.subtitle?.takeIf { it.isNotEmpty() }
        ?: game.summary?.takeIf { it.isNotEmpty() })?.let { reformatDrupalMarker(game, it) }
        ?: ""

    fun getThumbnailUri(game: KNGame): String = game.thumbnail?.imageUri ?: ""

    fun getTitle(game: KNGame): String = game.title?.let { reformatDrupalMarker(game, it) } ?: ""

    fun getUID(game: KNGame): String? = game.uid

    /**
     * Same selection as `getRetailTerm`, applied to web terms and their title.
     */
    fun getWebTerm(game: KNGame): KNMediaProxy? = game.webTerms
        ?.mapNotNull { it.rules }
        ?.flatMap { it }
        ?.mapNotNull { it.file }
        ?.findLast { rule ->
            rule.type == KNEditorialTypeEnum.FILE && !game.webTermTitle.isNullOrEmpty() && !rule.uri.isNullOrEmpty()
        }
        ?.let { rule ->
            KNMediaProxy(
                type = KNMediaTypeEnum.RULE,
                uri = rule.uri!!,
                title = reformatDrupalMarker(game, game.webTermTitle!!)
            )
        }

    fun isGameHide(game: KNGame): Boolean = game.gameHide ?: false

    fun isIllikoTabExcluWeb(game: KNGame): Boolean = game.isIllikoExcluWeb ?: false

    fun isIllikoTabGrattage(game: KNGame): Boolean = game.isIllikoGrattage ?: false

    fun isPhygital(game: KNGame): Boolean = game.isPhygital ?: false

    /**
     * Playable only when both the falcon status and the engine status are OPEN; any other value,
     * including null, gives false.
     */
    fun isPlayabled(game: KNGame): Boolean = game.falconStatus == KNFalconStatusEnum.OPEN && game.engineStatus == KNFalconStatusEnum.OPEN

    /**
     * The notices map is rebuilt from the game on every call, so each formatted field pays that
     * cost again.
     */
    fun reformatDrupalMarker(game: KNGame, str: String): String = drupalHelper.cleanupMarkers(str, game.legalNoticesToMap())

    /**
     * Each getter reads the game on its own. As a result, the editorial tree is flattened again
     * for the description title, the description content and the slides.
     */
    override fun toGameProxy(game: KNGame): KNGameProxy = KNGameProxy(
        uid = getUID(game),
        gameCode = getGameCode(game),
        offerCode = getOfferCode(game),
        provider = getProvider(game),
        falconName = getFalconName(game),
        bingoID = getBingoID(game),
        bingoClosedRoomText = getBingoCloseRoomText(game),
        bingoPlatform = getBingoPlatform(game),
        new = getNew(game),
        sticker = getSticker(game),
        name = getTitle(game),
        subname = getSubname(game),
        created = getCreated(game),
        bet = getBet(game),
        betProxy = getBetProxy(game),
        prize = getPrize(game),
        prizeProxy = getPrizeProxy(game),
        players = getPlayers(game),
        rulesTitle = getRulesTitle(game),
        rulesContent = getRulesContent(game),
        descriptionTitle = getDescriptionTitle(game),
        descriptionContent = getDescriptionContent(game),
        bannerUri = getBannerUri(game),
        categoryLogoUri = getCategoryLogoUri(game),
        logoUri = getLogoUri(game),
        thumbnailUri = getThumbnailUri(game),
        imageProxy = getImageProxy(game),
        slides = getSlider(getSlidesMedias(game)),
        webTerm = getWebTerm(game),
        retailTerm = getRetailTerm(game),
        gamification = getGamification(game),
        collection = getCollection(game),
        collectableItems = getCollectableItems(game),
        filters = getFilters(game),
        mentions = getMentions(game),
        isPlayable = isPlayabled(game),
        isIllikoTabExclusWeb = isIllikoTabExcluWeb(game),
        isIllikoTabGrattage = isIllikoTabGrattage(game),
        isPhygital = isPhygital(game),
        isGameHide = isGameHide(game),
        gameCategory = getGameCategory(game)
    )

}
