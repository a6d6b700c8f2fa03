/*
 * Holds one set of named string values and three string lists read from JSON with Jackson, where
 * each field is nullable and defaults to null, so a key missing from the payload leaves that field
 * null instead of failing. Annotated fields take the JSON key given in @JsonProperty, which
 * differs from the property name for eCredit ("ecredit"), webAppQod ("webappQod") and faqJalroTra
 * ("faqOmnicanal"); the others are matched by their own property names.
 */
package fr.taltanix.tech.api.catalog.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep data class WebviewsRemote(
    @JsonProperty(value = "playscanStatus") val playscanStatus: String? = null,
    @JsonProperty(value = "serviceClient") val serviceClient: String? = null,
    @JsonProperty(value = "ecredit") val eCredit: String? = null,
    @JsonProperty(value = "webappQod") val webAppQod: String? = null,
    @JsonProperty(value = "webappQvgdm") val webappQvgdm: String? = null,
    @JsonProperty(value = "webappApoal") val webappApoal: String? = null,
    @JsonProperty(value = "webappMle") val webappMle: String? = null,
    @JsonProperty(value = "webappMbj") val webappMbj: String? = null,
    @JsonProperty(value = "webapp6cr") val webapp6cr: String? = null,
    @JsonProperty(value = "webappDc") val webappDc: String? = null,
    @JsonProperty(value = "responsibleGaming") val responsibleGaming: String? = null,
    @JsonProperty(value = "faq") val faq: String? = null,
    @JsonProperty(value = "faqOmnicanal") val faqJalroTra: String? = null,
    @JsonProperty(value = "privacyPolicy") val privacyPolicy: String? = null,
    @JsonProperty(value = "partners") val partners: String? = null,
    @JsonProperty(value = "parisSportif") val parisSportif: String? = null,
    @JsonProperty(value = "withdrawal") val withdrawal: String? = null,
    @JsonProperty(value = "account") val account: String? = null,
    @JsonProperty(value = "rules") val rules: String? = null,
    @JsonProperty(value = "fdjAndMe") val fdjAndMe: String? = null,
    @JsonProperty(value = "tas") val tas: String? = null,
    val promotionAdvantage: String? = null,
    val missionPatrimoine: String? = null,
    val missionNature: String? = null,
    val internalDomains: List<String>? = null,
    val externalDomains: List<String>? = null,
    val limits: String? = null,
    val sanitizedUrls: List<String>? = null,
    val bankingSupplement: String? = null,
)
