/*
 * Converts the web view section of the catalog, catalog.url in CatalogMapper, into KNWebviews by
 * copying fourteen values.
 */
package app.catalog.mapper

import app.betting.model.Url
import fr.taltanix.appfdj.common.core.data.catalog.api.KNWebviews

class WebviewsMapper {
    /**
     * Field-for-field copy under the same names.
     */
    fun toWebviews(webviews: Url): KNWebviews {
        // The casing differences such as webAppQod and webappQvgdm are the same on both sides. A
        // renamed property would have to change in both places.
        return KNWebviews(
            playscanStatus = webviews.playscanStatus,
            webAppQod = webviews.webAppQod,
            webappQvgdm = webviews.webappQvgdm,
            webappApoal = webviews.webappApoal,
            responsibleGaming = webviews.responsibleGaming,
            faq = webviews.faq,
            privacyPolicy = webviews.privacyPolicy,
            partners = webviews.partners,
            parisSportif = webviews.parisSportif,
            missionPatrimoine = webviews.missionPatrimoine,
            missionNature = webviews.missionNature,
            limits = webviews.limits,
            internalDomains = webviews.internalDomains,
            externalDomains = webviews.externalDomains
        )
    }
}
