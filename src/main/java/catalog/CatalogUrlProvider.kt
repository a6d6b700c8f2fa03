/*
 * Turns the catalog's address templates into finished addresses for the app's screens and
 * services. Each property or function picks one template from the repository's catalog and passes
 * it, with the caller's values as marker-name pairs, to resolve, which does all the substitution.
 * Nothing is cached, so every read repeats the lookup and the replacements, and every read needs a
 * loaded catalog. A template missing from the remote file reaches this class as an empty string
 * from the mapper and resolves to an empty string.
 */
package catalog

import app.betting.model.Catalog
import app.catalog.CatalogRepository
import app.catalog.EndpointUrls

/**
 * Reads every address from the catalog held by the repository, on each call, so a newly fetched
 * catalog is used at once. The catalog keeps its addresses as templates: the function arguments
 * replace their `${...}` markers (game_name, game_id, game_code, offer_code, provider, bet_id, id,
 * ids, page, size, status, player_id, type, code, code_id, promotion_id, segment, video_id,
 * falcon_name, session_* and the provider values if_server, if_lottery, if_platform, if_code),
 * then the environment markers (fdj_domain, sto_domain, aws_domain, device_id…) are filled from
 * the catalog itself. A marker absent from a template leaves it unchanged.
 */
class CatalogUrlProvider(private val catalogRepository: CatalogRepository) : EndpointUrls {

    /**
     * Read through on every use. With CatalogRepositoryImpl this throws IllegalStateException
     * until a first fetch succeeds, so none of the addresses below can be built before then.
     */
    private val catalog: Catalog
        get() = catalogRepository.catalog

    /**
     * The getters pass no caller values, so only the environment markers of their templates are
     * filled.
     */
    override val homeUrl: String
        get() = resolve(catalog.api.illiko.obteVik)

    override val profileUrl: String
        get() = resolve(catalog.api.dateNow)

    override val cartUrl: String
        get() = resolve(catalog.api.serviceHasard.draroLix)

    override val loginUrl: String
        get() = resolve(catalog.api.account.fdjAndMe.notifications)

    override val logoutUrl: String
        get() = resolve(catalog.api.account.fdjAndMe.urlRedirect)

    override val settingsUrl: String
        get() = resolve(catalog.api.serviceHasard.result)

    override val resultsUrl: String
        get() = resolve(catalog.api.game.all)

    override val helpUrl: String
        get() = resolve(catalog.api.account.fdjAndMe.criteriaActivation)

    override val contactUrl: String
        get() = resolve(catalog.url.serviceClient)

    override val faqUrl: String
        get() = resolve(catalog.url.faq)

    override val supportUrl: String
        get() = resolve(catalog.api.serviceHasard.postRegistration)

    override val statusUrl: String
        get() = resolve(catalog.api.mrcdReceiptPath)

    override val rulesUrl: String
        get() = resolve(catalog.api.account.myDatas)

    override val versionUrl: String
        get() = resolve(catalog.api.bet.betEsa)

    override val buildUrl: String
        get() = resolve(catalog.api.bet.bet)

    override val tokenUrl: String
        get() = resolve(catalog.api.account.jwtToken)

    override val serverUrl: String
        get() = resolve(catalog.api.geoRestriction)

    override val accountUrl: String
        get() = resolve(catalog.api.serviceHasard.selvaVel)

    /**
     * Left as a template: the caller fills its game_code and offer_code markers.
     */
    override val configUrl: String
        get() = resolve(catalog.api.serviceHasard.gameDetail)

    /**
     * Each one-argument builder fills exactly one marker, and the parameter name need not match
     * it: codeLookupUrl fills code, while codeUrl fills code_id.
     */
    override fun codeLookupUrl(codeId: String): String =
        resolve(catalog.api.account.fdjAndMe.myActions, "code" to codeId)

    override fun gameStatusUrl(gameId: String): String =
        resolve(catalog.api.bet.flash, "game_id" to gameId)

    override fun gameUrl(gameId: String): String =
        resolve(catalog.api.bet.confirm, "game_id" to gameId)

    override fun gameInfoUrl(gameId: String): String =
        resolve(catalog.api.serviceHasard.welriLiaCrossSell, "game_id" to gameId)

    override fun gameDetailsUrl(gameId: String): String =
        resolve(catalog.api.serviceHasard.confirmCrossSell, "game_id" to gameId)

    override fun betUrl(betId: String): String =
        resolve(catalog.api.selmeFen.detailsById, "bet_id" to betId)

    override fun playerUrl(playerId: String): String =
        resolve(catalog.api.usr.preferences, "player_id" to playerId)

    /**
     * Here page arrives as text and goes in unchanged, while the other paged builders take an Int
     * page and size and write them in decimal.
     */
    override fun playerHistoryUrl(playerId: String, falconName: String, page: String): String =
        resolve(
            catalog.api.instantFactory.collector.transactions,
            "player_id" to playerId,
            "falcon_name" to falconName,
            "page" to page
        )

    override fun promotionUrl(idPromotion: String): String =
        resolve(catalog.api.account.fdjAndMe.velmeRix, "promotion_id" to idPromotion)

    /**
     * Because resolve fills the caller's markers first, the server and code given here replace the
     * catalog's if_server and if_code values for this address only.
     */
    override fun betDetailUrl(server: String, code: String, betId: String): String =
        resolve(
            catalog.api.illiko.jackpotMineTia,
            "if_server" to server,
            "if_code" to code,
            "bet_id" to betId
        )

    /**
     * The id goes into the game_id marker of the first draw offer template, not into id.
     */
    override fun idUrl(id: String): String =
        resolve(catalog.api.drawOffer.first, "game_id" to id)

    override fun codeUrl(code: String): String =
        resolve(catalog.api.account.fdjAndMe.promotionActivation, "code_id" to code)

    /**
     * Only session_lottery is filled, and any other session_* marker in the template stays in the
     * result.
     */
    override fun sessionUrl(sessionLottery: String): String =
        resolve(catalog.api.instantFactory.player, "session_lottery" to sessionLottery)

    override fun platformSessionUrl(platform: String, sessionToken: String): String =
        resolve(
            catalog.api.session.authorizeSession,
            "if_platform" to platform,
            "session_token" to sessionToken
        )

    override fun segmentUrl(segment: String): String =
        resolve(catalog.api.home, "segment" to segment)

    /**
     * This has the same precedence as betDetailUrl: both values win over the catalog's instant
     * factory server and lottery.
     */
    override fun lotteryUrl(server: String, lottery: String): String =
        resolve(catalog.api.session.sessionState, "if_server" to server, "if_lottery" to lottery)

    override fun offerWithProviderUrl(gameCode: String, offerCode: String, provider: String): String =
        resolve(
            catalog.api.illiko.play,
            "game_code" to gameCode,
            "offer_code" to offerCode,
            "provider" to provider
        )

    /**
     * Fills all four session markers of the session start template.
     */
    override fun targetUrl(target: String, lottery: String, code: String, state: String): String =
        resolve(
            catalog.api.session.sessionStart,
            "session_target" to target,
            "session_lottery" to lottery,
            "session_code" to code,
            "session_state" to state
        )

    override fun playerTypeUrl(playerId: String, type: String): String =
        resolve(catalog.api.usr.limitByType, "player_id" to playerId, "type" to type)

    /**
     * Forwards to offerWithProviderUrl, so both use the same template and markers, and a change
     * there changes both.
     */
    override fun providerOfferUrl(gameCode: String, offerCode: String, provider: String): String =
        offerWithProviderUrl(gameCode, offerCode, provider)

    override fun gameOfferUrl(gameCode: String, offerCode: String): String =
        resolve(catalog.api.game.details, "game_code" to gameCode, "offer_code" to offerCode)

    override fun gameNameUrl(gameName: String): String =
        resolve(catalog.api.drawInfo.jalnerio, "game_name" to gameName)

    /**
     * ids is inserted as given, so a caller wanting several ids joins them itself. A page of 2 and
     * a size of 20 become "2" and "20".
     */
    override fun gameBetsUrl(gameName: String, ids: String, page: Int, size: Int): String =
        resolve(
            catalog.api.drawInfo.drawResultListByIds,
            "game_name" to gameName,
            "ids" to ids,
            "page" to page.toString(),
            "size" to size.toString()
        )

    /**
     * The rules page of the game named as the draw services name it ("loto", "keno"…); a name
     * the catalog has no rules page for gives the operator's general rules.
     */
    override fun gameRulesUrl(gameName: String): String {
        val rules = catalog.rules
        // Matching is exact and case-sensitive: "keno2025" maps to the keno page, while "Keno" or
        // "joker" fall to the general rules path.
        val path = when (gameName) {
            "loto", "superloto", "grandloto" -> rules.lotoRulePath
            "euromillions", "mymillion" -> rules.euromillionsRulePath
            "eurodreams" -> rules.eurodreamsRulePath
            "keno", "keno2025" -> rules.kenoRulePath
            "amigo" -> rules.amigoRulePath
            "crescendo" -> rules.crescendoRulePath
            "bingo" -> rules.bingoRulePath
            else -> rules.fdjRulePath
        }
        // The mapper turns a rules path missing from the catalog into an empty string, and this
        // then returns an empty string.
        return resolve(path)
    }

    /**
     * The external id goes into game_id, the same marker that gameUrl and gameStatusUrl fill.
     */
    override fun externalGameResultsUrl(gameExternalId: String, page: Int, size: Int): String =
        resolve(
            catalog.api.selmeFen.wagersList,
            "game_id" to gameExternalId,
            "page" to page.toString(),
            "size" to size.toString()
        )

    override fun gameSettingsUrl(gameName: String): String =
        resolve(catalog.api.drawInfo.valleTro, "game_name" to gameName)

    override fun gameItemUrl(gameName: String, id: String): String =
        resolve(catalog.api.drawInfo.drawResultDetail, "game_name" to gameName, "id" to id)

    override fun gameResultsUrl(gameName: String, page: Int, size: Int): String =
        resolve(
            catalog.api.drawInfo.nextDraws,
            "game_name" to gameName,
            "page" to page.toString(),
            "size" to size.toString()
        )

    override fun detailUrl(id: String): String =
        resolve(catalog.api.drawOffer.third, "id" to id)

    /**
     * Built from the api catalog path, like the other getters with no caller values.
     */
    override val bannersUrl: String
        get() = resolve(catalog.api.catalog)

    override fun gameListUrl(gameName: String, page: Int, size: Int): String =
        resolve(
            catalog.api.drawInfo.drawResultList,
            "game_name" to gameName,
            "page" to page.toString(),
            "size" to size.toString()
        )

    /**
     * The only template here taken from the general properties rather than the api block.
     */
    override fun videoUrl(videoId: String): String =
        resolve(catalog.generalProperties.youtubeVideoReplayUrl, "video_id" to videoId)

    /**
     * The statuses are joined with commas and no spaces: ["A", "B"] gives "A,B", and an empty list
     * gives an empty value.
     */
    override fun gameBetsByStatusUrl(gameName: String, page: Int, size: Int, status: List<String>): String =
        resolve(
            catalog.api.zalveLia.first,
            "game_name" to gameName,
            "page" to page.toString(),
            "size" to size.toString(),
            "status" to status.joinToString(",")
        )

    override fun falconUrl(falconName: String): String =
        resolve(catalog.api.illiko.gamificationIF, "falcon_name" to falconName)

    /**
     * Left as a template: the caller fills its no_coupon marker.
     */
    override fun getCouponUrl(): String = resolve(catalog.api.bav.scan)

    override fun refreshCouponUrl(): String = resolve(catalog.api.bav.refresh)

    override val drawAnnounceUrl: String
        get() = resolve(catalog.api.drawInfo.announce)

    override val pegaContainerUrl: String
        get() = resolve(catalog.api.pega.container)

    override val pegaCaptureResponseUrl: String
        get() = resolve(catalog.api.pega.captureResponse)

    /**
     * Fills the caller's markers first, so a value given here wins over the catalog's own
     * provider values, then the environment markers of the catalog.
     */
    private fun resolve(template: String, vararg values: Pair<String, String>): String {
        // Read once, so every environment marker comes from the same catalog even if a fetch
        // replaces it during the call, and the repository is queried a single time.
        val catalog = catalog
        // Each pair replaces every occurrence of its marker. For example,
        // "${fdj_domain}/draws/${game_name}?page=${page}" with game_name=loto and page=0 becomes
        // "${fdj_domain}/draws/loto?page=0" before the domain is filled.
        val filled = values.fold(template) { url, (name, value) -> url.replace("\${$name}", value) }
        // The chain runs in this fixed order over the whole string. A marker that is neither
        // listed here nor among the caller's pairs is left in the result, which configUrl and
        // getCouponUrl rely on.
        return filled
            .replace("\${fdj_domain}", catalog.fdj.domain)
            .replace("\${fdj_media}", catalog.fdj.media)
            .replace("\${sto_domain}", catalog.sto.config)
            .replace("\${illikolive_domain}", catalog.illikoLive.domain)
            .replace("\${if_domain}", catalog.instantFactory.domain)
            .replace("\${if_server}", catalog.instantFactory.server)
            .replace("\${if_lottery}", catalog.instantFactory.lottery)
            .replace("\${if_platform}", catalog.instantFactory.platform)
            .replace("\${if_code}", catalog.instantFactory.code)
            .replace("\${leia_domain}", catalog.leia.domain)
            .replace("\${device_name}", catalog.device.androidMobile.name)
            .replace("\${device_id}", catalog.device.androidMobile.id)
            .replace("\${device_type}", catalog.device.androidMobile.type)
            .replace("\${device_os}", catalog.device.androidMobile.os)
            .replace("\${aws_domain}", catalog.aws.domain)
            .replace("\${aws_api}", catalog.aws.api)
    }
}
