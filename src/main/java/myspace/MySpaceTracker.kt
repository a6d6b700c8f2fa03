/*
 * Sends My Space analytics through AnalyticsFacade by mapping each case to a MySpacePage entry.
 * Opening an entry tracks the entry page with the entry name as a label. Each action records an
 * audience hit for its page. The amounts call tracks the main page with amount properties under
 * the MY_SPACE event.
 */
package myspace

import analytics2.AnalyticsFacade
import app.tracking5.TrackingEvent

/**
 * Tracker for screen metrics and actions related to My Space
 */
class MySpaceTracker(
    private val trackingModelMapper: AnalyticsFacade,
) {
    fun trackBalance() = trackingModelMapper.trackPage(MySpacePage.MY_SPACE_BALANCE)

    /**
     * The when must cover every subtype of the sealed MySpaceTracking type, so a new subtype needs
     * a branch here or this will not compile.
     */
    fun trackBalanceEntry(mySpaceTracking: MySpaceTracking) = when (mySpaceTracking) {
        is MySpaceTracking.OpenEntry -> trackingModelMapper.trackPageWithLabels(
            page = MySpacePage.MY_SPACE_ENTRY,
            labels = listOf(mySpaceTracking.name),
        )

        MySpaceTracking.MySpaceAction.Balance -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_BALANCE)
        MySpaceTracking.MySpaceAction.ECR -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_ECR)
        MySpaceTracking.MySpaceAction.Login -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_LOGIN)
        MySpaceTracking.MySpaceAction.Logout -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_LOGOUT)
        MySpaceTracking.MySpaceAction.Payment -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_PAYMENT)
        MySpaceTracking.MySpaceAction.Playscan -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_PLAYSCAN)
        MySpaceTracking.MySpaceAction.Register -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_REGISTER)
        MySpaceTracking.MySpaceAction.Withdrawal -> trackingModelMapper.trackAudience(MySpacePage.MY_SPACE_WITHDRAWAL)
    }

    /**
     * With the default empty map, the page is still tracked, only without amount properties.
     */
    fun trackAmounts(amountsProperties: Map<String, Any> = emptyMap()) = trackingModelMapper.trackPage(
        page = MySpacePage.MY_SPACE,
        properties = amountsProperties,
        event = TrackingEvent.MY_SPACE,
    )
}
