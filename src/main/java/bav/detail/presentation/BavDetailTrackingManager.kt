/*
 * Wraps the analytics facade for the voucher detail screen. Each method returns the () -> Unit
 * produced by the facade and leaves its invocation to the caller. The page, event and audience
 * groups map to buildGameEvent, trackPage, trackAudienceProperties and trackAudience.
 */
package bav.detail.presentation

import analytics2.AnalyticsFacade
import analytics2.LotteryGame
import app.bav.detail.BavDetailAnalytics
import app.ticket.status.toStatusText
import bralevo.CouponPropertiesMapper
import voucher.VoucherState
import app.coupon.model.CouponItem

class BavDetailTrackingManager(
    private val trackingManager: AnalyticsFacade,
    private val bavCustomPropertiesMapper: CouponPropertiesMapper
) {
    //region PAGE
    fun trackDetailView(gameType: LotteryGame, bavDetail: CouponItem): () -> Unit {
        return trackingManager.buildGameEvent(
            audience = BavDetailAnalytics.BAV_DETAIL_VIEW,
            gameType = gameType,
            labels = listOf(bavDetail.voucherState.toStatusText()),
            customProperties = bavCustomPropertiesMapper.buildCouponProperties(
                bavDetail.amount,
                gameType,
                bavDetail.number
            ))
    }

    fun trackErrorView(): () -> Unit {
        return trackingManager.trackPage(
            page = BavDetailAnalytics.BAV_DETAIL_ERROR_VIEW
        )
    }
    //endregion


    //region EVENTS
    fun trackLegalMention(status: VoucherState): () -> Unit {
        // Event methods take only the state and label the event with its status text, as the
        // detail view does.
        return trackingManager.trackAudienceProperties(
            audience = BavDetailAnalytics.BAV_DETAIL_LEGAL_MENTION,
            labels = listOf(status.toStatusText())
        )
    }

    fun trackSalesPoint(status: VoucherState): () -> Unit {
        return trackingManager.trackAudienceProperties(
            audience = BavDetailAnalytics.BAV_DETAIL_SALES_POINT,
            labels = listOf(status.toStatusText())
        )
    }

    fun trackHelpLayer(status: VoucherState): () -> Unit {
        return trackingManager.trackAudienceProperties(
            audience = BavDetailAnalytics.BAV_DETAIL_HELP_LAYER,
            labels = listOf(status.toStatusText())
        )
    }
    //endregion

    //region AUDIENCE

    fun trackErrorRetry(): () -> Unit {
        // Unlike the events, the retry audience carries no label.
        return trackingManager.trackAudience(
            audience = BavDetailAnalytics.BAV_DETAIL_ERROR_RETRY
        )
    }
    //endregion
}
