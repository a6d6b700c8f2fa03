/*
 * Gathers a domain, many single URL strings and three string lists (internal domains, external
 * domains, sanitized URLs) into one record.
 */
package app.betting.model

/**
 * The constructor needs all thirty-one values, none nullable, and every field is a val, so
 * changing one value means building a new instance, for example with copy().
 */
data class Url(
    val domain: String,
    val serviceClient: String,
    val webAppQod: String,
    val webappQvgdm: String,
    val webappApoal: String,
    val webappMle: String,
    val webappMbj: String,
    val webapp6cr: String,
    val webappDc: String,
    val responsibleGaming: String,
    val partners: String,
    val privacyPolicy: String,
    val parisSportif: String,
    val playscanStatus: String,
    val faq: String,
    val faqJalroTra: String,
    val advantageECR: String,
    val withdrawal: String,
    val account: String,
    val rules: String,
    val promotionAdvantage: String,
    val missionPatrimoine: String,
    val missionNature: String,
    val internalDomains: List<String>,
    val externalDomains: List<String>,
    val limits: String,
    val sanitizedUrls: List<String>,
    val jalroTraBaseUrl: String,
    val bankingSupplement: String,
    val fdjAndMe: String,
    val tas: String,
)
