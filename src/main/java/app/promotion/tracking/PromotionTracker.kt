/*
 * Turns promotion screen events into analytics calls on one AnalyticsFacade, which is the only
 * state the tracker holds. Page-style views and errors go through trackPage, clicks and
 * confirmations go through trackAudienceProperties, and the screen view goes through
 * buildAudienceEvent. Each method picks a PromotionTrackingPage entry. It derives the properties
 * from the banner with an extension function chosen by the promotion state. Every method returns
 * the () -> Unit that the facade hands back, so callers hold the result as a callback rather than
 * getting Unit.
 */
package app.promotion.tracking

import analytics.solraren.createNotificationVar
import analytics2.AnalyticsFacade
import app.mission.ui.ChipUiModel
import app.promotion.tracking.PromotionTrackingPage.*
import promotion.mission.ui.betPlayTouchCustomProperties
import promotion.mission.ui.errorCustomProperties
import promotion.mission.ui.playTouchCertificationCustomProperties
import promotion.mission.ui.playableViewCustomProperties
import promotion.mission.ui.toBeActivatedCustomProperties

class PromotionTracker(private val trackingManager: AnalyticsFacade) {

    fun trackPlayableView(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        // This is the only call built with playableViewCustomProperties; the to-be-activated pages
        // use toBeActivatedCustomProperties, except the error page.
        return trackingManager.trackPage(
            page = PROMOTION_DETAIL_PLAYABLE_VIEW,
            properties = banner.playableViewCustomProperties()
        )
    }

    fun trackToBeActivatedErrorInformation(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackPage(
            page = PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR_INFORMATION,
            properties = banner.toBeActivatedCustomProperties()
        )
    }

    fun trackToBeActivatedErrorTryAgain(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackPage(
            page = PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR_TRY_AGAIN,
            properties = banner.toBeActivatedCustomProperties()
        )
    }

    fun trackToBeActivatedError(
        banner: ChipUiModel.PromotionStateUiModel,
        message: String
    ): () -> Unit {
        // Unlike the other to-be-activated pages, the error page uses errorCustomProperties, so
        // message is passed in as errorMessage alongside the banner's data.
        return trackingManager.trackPage(
            page = PROMOTION_DETAIL_TO_BE_ACTIVATED_ERROR,
            properties = banner.errorCustomProperties(
                errorMessage = message
            )
        )
    }

    fun trackToBeActivatedView(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackPage(
            page = PROMOTION_DETAIL_TO_BE_ACTIVATED_VIEW,
            properties = banner.toBeActivatedCustomProperties()
        )
    }

    fun trackPlayClick(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        // Shares the PROMOTION_DETAIL_PLAYABLE_PLAY audience with trackPlayInformationClick; the
        // two differ only in their properties, betPlayTouchCustomProperties here and
        // playTouchCertificationCustomProperties there.
        return trackingManager.trackAudienceProperties(
            audience = PROMOTION_DETAIL_PLAYABLE_PLAY,
            customProperties = banner.betPlayTouchCustomProperties()
        )
    }

    fun trackPlayableValidate(
        certificationType: String,
        banner: ChipUiModel.PromotionStateUiModel
    ): () -> Unit {
        // certificationType is sent as the single label, and this is the only call that passes
        // labels. Its audience's subSubChapter holds a {s} placeholder, the only one among the
        // pages.
        return trackingManager.trackAudienceProperties(
            audience = PROMOTION_DETAIL_PLAYABLE_VALIDATE,
            labels = listOf(certificationType),
            customProperties = banner.playTouchCertificationCustomProperties()
        )
    }

    fun trackPlayInformationClick(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackAudienceProperties(
            audience = PROMOTION_DETAIL_PLAYABLE_PLAY,
            customProperties = banner.playTouchCertificationCustomProperties()
        )
    }

    fun trackPlayableInformation(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackAudienceProperties(
            audience = PROMOTION_DETAIL_PLAYABLE_INFORMATION,
            customProperties = banner.playTouchCertificationCustomProperties()
        )
    }

    fun trackToBeActivatedInformation(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackAudienceProperties(
            audience = PROMOTION_DETAIL_TO_BE_ACTIVATED_INFORMATION,
            customProperties = banner.toBeActivatedCustomProperties()
        )
    }

    fun trackToBeActivatedValidate(banner: ChipUiModel.PromotionStateUiModel): () -> Unit {
        return trackingManager.trackAudienceProperties(
            audience = PROMOTION_DETAIL_TO_BE_ACTIVATED_VALIDATE,
            customProperties = banner.toBeActivatedCustomProperties()
        )
    }

    /**
     * The only event without a banner. It sends SolraRen vars built from isNotificationsEmpty
     * instead of ivars.
     */
    fun trackView(isNotificationsEmpty: Boolean): () -> Unit {
        // Uses buildAudienceEvent with customVars and passes no customProperties or labels, unlike
        // the other audience calls.
        return trackingManager.buildAudienceEvent(
            audience = PROMOTION_DETAIL_VIEW,
            customVars = createNotificationVar(isNotificationsEmpty)
        )
    }
}
