package bav.detail.presentation

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bav.detail.BavDetailAnalytics
import app.ticket.status.toTrackingTag
import bralevo.CouponPropertiesMapper
import voucher.VoucherState
import bav.detail.BavDetail

/**
 * Each method returns the function built by AnalyticsFacade rather than sending anything itself.
 * Status tags and coupon properties are read when the function is built, not when it runs.
 */
class BavDetailTrackingManager(
    private val trackingManager: AnalyticsFacade,
    private val bavCustomPropertiesMapper: CouponPropertiesMapper
) {
    //region PAGE
    fun trackDetailView(gameType: LotteryGame, bavDetail: BavDetail): () -> Unit {
        return trackingManager.trackGameView(
            pageInfo = BavDetailAnalytics.BAV_DETAIL_VIEW,
            gameType = gameType,
            customTags = listOf(bavDetail.status.toTrackingTag()),
            customProperties = bavCustomPropertiesMapper.buildCouponProperties(
                bavDetail.amount,
                gameType,
                bavDetail.name
            ))
    }

    fun trackErrorView(): () -> Unit {
        return trackingManager.trackPage(
            pageInfo = BavDetailAnalytics.BAV_DETAIL_ERROR_VIEW
        )
    }
    //endregion


    //region EVENTS
    fun trackLegalMention(status: VoucherState): () -> Unit {
        // Page events carry the voucher status as a tag, so one pageInfo is split by state.
        return trackingManager.trackPageEvent(
            pageInfo = BavDetailAnalytics.BAV_DETAIL_LEGAL_MENTION,
            customTags = listOf(status.toTrackingTag())
        )
    }

    fun trackSalesPoint(status: VoucherState): () -> Unit {
        return trackingManager.trackPageEvent(
            pageInfo = BavDetailAnalytics.BAV_DETAIL_SALES_POINT,
            customTags = listOf(status.toTrackingTag())
        )
    }

    fun trackHelpLayer(status: VoucherState): () -> Unit {
        return trackingManager.trackPageEvent(
            pageInfo = BavDetailAnalytics.BAV_DETAIL_HELP_LAYER,
            customTags = listOf(status.toTrackingTag())
        )
    }
    //endregion

    //region AUDIENCE

    fun trackErrorRetry(): () -> Unit {
        return trackingManager.trackAudience(
            audienceInfo = BavDetailAnalytics.BAV_DETAIL_ERROR_RETRY
        )
    }
    //endregion
}
