/*
 * Builds web app addresses by putting a reference into the matching placeholder of a catalog url
 * template, and exposes two regex strings from the general properties.
 */
package app.catalog

class ReferenceFormatter(private val catalogRepository: CatalogRepository) {
    val primaryId: String
        get() = catalogRepository.catalog.generalProperties.prestoTicketsManualInputRegex

    val secondaryId: String
        get() = catalogRepository.catalog.generalProperties.prestoTicketsUrlRegex

    /**
     * The backslash keeps ${6cr} as literal text, not string interpolation, and replace swaps
     * every occurrence for ref: template a/${6cr} with ref 42 gives a/42. A template without the
     * placeholder comes back unchanged; only an empty result, such as from an empty template,
     * becomes about:blank.
     */
    fun resolveCrUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webapp6cr
        val replaced = template.replace("\${6cr}", ref)
        return replaced.orAboutBlank()
    }

    /**
     * Same steps as resolveCrUrl, with the webappApoal template and the ${apoal} placeholder; the
     * methods below differ only in template and placeholder name.
     */
    fun resolveApoalUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webappApoal
        val replaced = template.replace("\${apoal}", ref)
        return replaced.orAboutBlank()
    }

    fun resolveDcUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webappDc
        val replaced = template.replace("\${dc}", ref)
        return replaced.orAboutBlank()
    }

    fun resolveMbjUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webappMbj
        val replaced = template.replace("\${mbj}", ref)
        return replaced.orAboutBlank()
    }

    fun resolveMleUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webappMle
        val replaced = template.replace("\${mle}", ref)
        return replaced.orAboutBlank()
    }

    fun resolveQodUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webAppQod
        val replaced = template.replace("\${qod}", ref)
        return replaced.orAboutBlank()
    }

    fun resolveQvgdmUrl(ref: String): String {
        val template = catalogRepository.catalog.url.webappQvgdm
        val replaced = template.replace("\${qvgdm}", ref)
        return replaced.orAboutBlank()
    }

    companion object
}
