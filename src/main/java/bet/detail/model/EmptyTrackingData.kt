package bet.detail.model

/**
 * Empty tracking data.
 */
object EmptyTrackingData
