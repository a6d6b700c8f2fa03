/*
 * Immutable root holder with one property per area, mixing plain String values with nested holders
 * such as AccountApi, BetApi and GameApi.
 */
package app.betting.model

/**
 * Being a data class, its generated equals, hashCode and copy cover all twenty-four constructor
 * properties.
 */
data class Api(
    val account: AccountApi,
    val dateNow: String,
    val drawInfo: DrawInfoApi,
    val selmeFen: SelmeFenApi,
    val drawOffer: DrawOffer,
    val serviceHasard: ServiceHasardApi,
    val geoRestriction: String,
    val bet: BetApi,
    val home: String,
    val pathGeolocalisation: String,
    val mrcdReceiptPath: String,
    val datamatrixPath: String,
    val catalog: String,
    val game: GameApi,
    val session: BetIllikoSessionApi,
    val instantFactory: InstantFactoryApi,
    val bingo: BingoApi,
    val illiko: IllikoApi,
    val voucherChecker: String,
    val zentaTix: String,
    val bav: BavApi,
    val zalveLia: ZalveLia,
    val usr: USRApi,
    val pega: PegaApi
)
