package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

/**
 * Représente tous les services disponibles du catalogue
 */
@Keep
data class ServicesRemote(
    @JsonProperty("jwtToken") val jwtToken: String? = null,
    @JsonProperty("fdjAndMe") val fdjAndMe: FdjAndMeRemote? = null,
    @JsonProperty("bav") val bav: BAVServiceRemote = BAVServiceRemote(),
    @JsonProperty("c2ol") val c2ol: C2OLRemote = C2OLRemote(),
    @JsonProperty("home") val home: String? = null,
    @JsonProperty("catalog") val catalog: String? = null,
    @JsonProperty("draw-info") val drawInfo: DrawInfoServicesRemote = DrawInfoServicesRemote(),
    @JsonProperty("draw-velsaza") val zalveLia: ZalveLiaServicesRemote = ZalveLiaServicesRemote(),
    @JsonProperty("draw-wager") val selmeFen: SelmeFenServicesRemote = SelmeFenServicesRemote(),
    @JsonProperty("service-hasard") val serviceHasard: HasardServicesRemote = HasardServicesRemote(),
    @JsonProperty("usr") val usr: USRServicesRemote = USRServicesRemote(),
    @JsonProperty("draw-offer") val drawOffer: DrawOfferServicesRemote = DrawOfferServicesRemote(),
    @JsonProperty("mrcd") val mrcd: String? = null,
    @JsonProperty("game") val game: GameServicesRemote = GameServicesRemote(),
    @JsonProperty("bet") val bet: BetServicesRemote? = null,
    @JsonProperty("session") val betIllikoSession: BetIllikoSessionServicesRemote = BetIllikoSessionServicesRemote(),
    @JsonProperty("instantFactory") val instantFactory: InstantFactoryServicesRemote = InstantFactoryServicesRemote(),
    @JsonProperty("bingo") val bingo: BingoServicesRemote = BingoServicesRemote(),
    @JsonProperty("illiko") val illiko: IllikoServicesRemote = IllikoServicesRemote(),
    @JsonProperty("datamatrix") val datamatrix: String? = null,
    @JsonProperty("georestriction") val geoRestriction: String? = null,
    @JsonProperty("dateNow") val dateNow: String? = null,
    @JsonProperty("geolocalisation") val geolocalisation: String? = null,
    @JsonProperty("voucherChecker") val voucherChecker: String? = null,
    @JsonProperty("zentaTix") val zentaTix: String? = null,
    @JsonProperty("pega") val pega: PEGAServicesRemote = PEGAServicesRemote()
)
