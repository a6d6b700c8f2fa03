/*
 * Declares the addresses the app calls: fixed endpoints as properties, and per-item endpoints as
 * functions that build an address string from ids, codes, names, tokens or paging values. Callers
 * depend only on this interface, so every address comes from whichever class implements it.
 */
package app.catalog

interface EndpointUrls {
    val homeUrl: String

    val profileUrl: String

    val cartUrl: String

    val loginUrl: String

    val logoutUrl: String

    val settingsUrl: String

    val resultsUrl: String

    val helpUrl: String

    val contactUrl: String

    val faqUrl: String

    val supportUrl: String

    val statusUrl: String

    val rulesUrl: String

    val versionUrl: String

    val buildUrl: String

    val tokenUrl: String

    val serverUrl: String

    val accountUrl: String

    val configUrl: String

    fun codeLookupUrl(codeId: String): String

    fun gameStatusUrl(gameId: String): String

    fun gameUrl(gameId: String): String

    fun gameInfoUrl(gameId: String): String

    fun gameDetailsUrl(gameId: String): String

    fun betUrl(betId: String): String

    fun playerUrl(playerId: String): String

    /**
     * Takes the player id, a falcon name and the page as a String, unlike the game listing methods
     * below, which take page and size as Int.
     */
    fun playerHistoryUrl(playerId: String, falconName: String, page: String): String

    fun promotionUrl(idPromotion: String): String

    fun betDetailUrl(server: String, code: String, betId: String): String

    fun idUrl(id: String): String

    fun codeUrl(code: String): String

    fun sessionUrl(sessionLottery: String): String

    fun platformSessionUrl(platform: String, sessionToken: String): String

    fun segmentUrl(segment: String): String

    fun lotteryUrl(server: String, lottery: String): String

    /**
     * Same three parameters in the same order as providerOfferUrl; the two are declared as
     * separate functions.
     */
    fun offerWithProviderUrl(gameCode: String, offerCode: String, provider: String): String

    fun targetUrl(target: String, lottery: String, code: String, state: String): String

    fun playerTypeUrl(playerId: String, type: String): String

    fun providerOfferUrl(gameCode: String, offerCode: String, provider: String): String

    fun gameOfferUrl(gameCode: String, offerCode: String): String

    fun gameNameUrl(gameName: String): String

    /**
     * page and size are Int paging values, while ids is passed as one String rather than a list.
     */
    fun gameBetsUrl(gameName: String, ids: String, page: Int, size: Int): String

    fun gameRulesUrl(gameName: String): String

    fun externalGameResultsUrl(gameExternalId: String, page: Int, size: Int): String

    fun gameSettingsUrl(gameName: String): String

    fun gameItemUrl(gameName: String, id: String): String

    fun gameResultsUrl(gameName: String, page: Int, size: Int): String

    fun detailUrl(id: String): String

    val bannersUrl: String

    fun gameListUrl(gameName: String, page: Int, size: Int): String

    fun videoUrl(videoId: String): String

    /**
     * Adds a list of status strings to the same name, page and size parameters as gameListUrl and
     * gameResultsUrl.
     */
    fun gameBetsByStatusUrl(gameName: String, page: Int, size: Int, status: List<String>): String

    fun falconUrl(falconName: String): String

    /**
     * The two coupon endpoints are functions without parameters, unlike the other fixed addresses,
     * which are properties.
     */
    fun getCouponUrl(): String

    fun refreshCouponUrl(): String

    /** The announces of the coming draws of every game. */
    val drawAnnounceUrl: String

    /** The PEGA service that picks the variations shown to the player. */
    val pegaContainerUrl: String

    /** The PEGA service told of the player's responses to the variations. */
    val pegaCaptureResponseUrl: String

}
