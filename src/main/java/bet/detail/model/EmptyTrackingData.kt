package bet.detail.model

/**
 * Empty tracking data.
 */
internal object EmptyTrackingData
