package app.models

import tracking.TileRecoTrackingModel

/**
 * Touch of a recommendation tile, as sent by TrackPageViewUseCase.
 */
typealias PageView = TileRecoTrackingModel
