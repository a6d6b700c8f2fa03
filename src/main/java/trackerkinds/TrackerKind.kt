package trackerkinds

import androidx.annotation.DrawableRes
import res.Drawables

/**
 * Marker states of the selling points map: ALL_GAMES marks the selected marker, AMIGO the others.
 */
enum class TrackerKind(@DrawableRes val iconRes: Int) {
    AMIGO(Drawables.markerIcon),
    ALL_GAMES(Drawables.markerIconSelected),
}
