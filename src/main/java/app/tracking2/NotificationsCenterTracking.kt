package app.tracking2

import analytics.solraren.createNotificationVar
import analytics2.AnalyticsFacade
import app.mission.ui.ChipUiModel
import promotion.mission.ui.trackingPropertiesWithType
import promotion.mission.ui.trackingLabels
import promotion.mission.ui.trackingProperties

/**
 * Actions de tracking du centre de notification
 */
internal class NotificationsCenterTracking(private val trackingManager: AnalyticsFacade) {

    /**
     * Consultation du centre de notification
     */
    fun trackNotificationsCenterView(isNotificationsEmpty: Boolean) =
        trackingManager.buildAudienceEvent(
            audience = NotificationsCenterPage.NOTIFICATIONS_CENTER_VIEW,
            customVars = createNotificationVar(isNotificationsEmpty)
        )

    /**
     * Sélection d'une bannière
     */
    fun trackBannerSelection(banner: ChipUiModel, index: Int) = banner.trackingProperties(index).let { properties ->
        when (banner) {
            is ChipUiModel.CertificationUiModel ->
                trackingManager.trackAudienceProperties(
                    audience = NotificationsCenterPage.NOTIFICATIONS_CENTER_CERTIFICATION_VALIDATE,
                    labels = banner.trackingLabels(),
                    customProperties = properties
                )
            else ->
                trackingManager.trackPage(
                    page = NotificationsCenterPage.NOTIFICATIONS_CENTER_PROMOTION_SELECTION,
                    properties = properties
                )
        }
    }

    /**
     * Clic sur une bannière
     */
    fun trackBannerClick(banner: ChipUiModel, index: Int) = banner.trackingPropertiesWithType(index).let { properties ->
        when (banner) {
            is ChipUiModel.CertificationUiModel ->
                trackingManager.trackPage(
                    page = NotificationsCenterPage.NOTIFICATIONS_CENTER_CERTIFICATION,
                    labels = banner.trackingLabels(),
                    properties = properties
                )
            else ->
                trackingManager.buildAudienceEvent(
                    audience = NotificationsCenterPage.NOTIFICATIONS_CENTER_PROMOTION,
                    customProperties = properties
                )
        }
    }
}
