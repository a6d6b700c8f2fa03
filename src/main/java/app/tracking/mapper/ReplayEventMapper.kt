package app.tracking.mapper

import app.bet2.BetDetailTrackingEvent
import app.subscription.SubscriptionTab

/**
 * The when is exhaustive, so a new SubscriptionTab will not compile until it is mapped here.
 */
internal fun SubscriptionTab.toClickReplayEvent() : BetDetailTrackingEvent =
    when(this) {
        SubscriptionTab.DETAILS -> BetDetailTrackingEvent.DETAIL_CLICK_REPLAY
        SubscriptionTab.SUBSCRIPTION -> BetDetailTrackingEvent.SUBSCRIPTION_CLICK_REPLAY
    }

/**
 * Maps each tab to its own creation screen event, with the same exhaustive rule.
 */
internal fun SubscriptionTab.toCreationScreenEvent() : BetDetailTrackingEvent =
    when(this) {
        SubscriptionTab.DETAILS -> BetDetailTrackingEvent.CREATION_DETAIL_SCREEN
        SubscriptionTab.SUBSCRIPTION -> BetDetailTrackingEvent.CREATION_SUBSCRIPTION_SCREEN
    }

/**
 * The screen view event of a tab, under the name the detail tracker uses; same as
 * toCreationScreenEvent().
 */
internal val SubscriptionTab.tag: BetDetailTrackingEvent
    get() = toCreationScreenEvent()
