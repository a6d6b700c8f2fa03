package app.models

import tracking.SliceRecoTrackingModel

/**
 * Display event of a recommendation carousel, as sent by TrackEventUseCase.
 */
typealias TrackEvent = SliceRecoTrackingModel
