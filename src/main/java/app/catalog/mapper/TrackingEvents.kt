/*
 * Wraps an AnalyticsFacade with one method per push-permission interaction, each passing a fixed
 * PushPermissionTrackingEvent as the audience. The six click methods call trackAudience. The two
 * screen methods call buildAudienceEvent instead and return its result to the caller.
 */
package app.catalog.mapper

import analytics2.AnalyticsFacade
import app.initialisation.PushPermissionTrackingEvent

/**
 * The facade is the only dependency and no state is kept, so every method call is independent of
 * the others.
 */
class TrackingEvents(
    private val trackingManager: AnalyticsFacade,
) {
    fun clickAcceptButton() =
        trackingManager.trackAudience(
            audience = PushPermissionTrackingEvent.CLICK_ACCEPT_BUTTON
        )

    fun clickAfterButton() =
        trackingManager.trackAudience(
            audience = PushPermissionTrackingEvent.CLICK_AFTER_BUTTON
        )

    fun clickAfterButtonOfParameters() =
        trackingManager.trackAudience(
            audience = PushPermissionTrackingEvent.CLICK_AFTER_BUTTON_OF_PARAMETERS
        )

    /**
     * Differs from the parameters variant below only in the event constant it passes.
     */
    fun notifPermissionCreationScreen() =
        trackingManager.buildAudienceEvent(
            audience = PushPermissionTrackingEvent.NOTIF_PERMISSION_CREATION_SCREEN
        )

    fun parametersNotifPermissionCreationScreen() =
        trackingManager.buildAudienceEvent(
            audience = PushPermissionTrackingEvent.PARAMETERS_NOTIF_PERMISSION_CREATION_SCREEN
        )

    fun clickEnableButton() =
        trackingManager.trackAudience(
            audience = PushPermissionTrackingEvent.CLICK_ENABLE_BUTTON
        )

    fun clickParametersButton() =
        trackingManager.trackAudience(
            audience = PushPermissionTrackingEvent.CLICK_PARAMETERS_BUTTON
        )

    fun clickRefuseButton() =
        trackingManager.trackAudience(
            audience = PushPermissionTrackingEvent.CLICK_REFUSE_BUTTON
        )

}
