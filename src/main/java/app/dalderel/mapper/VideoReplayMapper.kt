/*
 * Copies a video replay's title and route into a VideoReplayModel; nothing else is read.
 */
package app.dalderel.mapper

import fr.taltanix.appfdj.common.games.sheet.model.KNDaldeRelVideoReplayProtocol
import fr.taltanix.apps.maitre.dalderel.model.VideoReplayModel

internal fun KNDaldeRelVideoReplayProtocol.toVideoReplayModel(): VideoReplayModel = VideoReplayModel(
    title = daldeRelVideoReplayTitle,
    route = daldeRelVideoReplayRoute
)
