package app.catalog.mapper

import app.betting.model.Url
import fr.taltanix.appfdj.common.core.data.catalog.api.KNWebviews

class WebviewsMapper {
    /**
     * Field-for-field copy. Note the case changes: webAppQod becomes webappQOD and webappQvgdm
     * becomes webappQVGDM.
     */
    fun toWebviews(webviews: Url): KNWebviews {
        return KNWebviews(
            playscanStatus = webviews.playscanStatus,
            webappQOD = webviews.webAppQod,
            webappQVGDM = webviews.webappQvgdm,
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
