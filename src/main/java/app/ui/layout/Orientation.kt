/*
 * Per-orientation layout sizes, keyed by an Android Configuration orientation constant.
 */
package app.ui.layout

import android.content.res.Configuration

enum class Orientation(val configuration: Int, val screenWidth: Float, val marginTop: Float, val marginStart: Float, val buttonSize: Float) {
    // Portrait configuration
    PORTRAIT(Configuration.ORIENTATION_PORTRAIT, 375f, 6f, 1.5f, 28f),
    // Landscape configuration
    LANDSCAPE(Configuration.ORIENTATION_LANDSCAPE, 1365f, 15f, 5f, 75f);

    companion object {
        /**
         * Get the orientation matching the given configuration, PORTRAIT by default.
         */
        fun fromConfiguration(type: Int): Orientation {
            // For example, ORIENTATION_LANDSCAPE matches and returns LANDSCAPE.
            for (orientation in Orientation.entries) {
                if (type == orientation.configuration) {
                    return orientation
                }
            }

            // Any other value, such as ORIENTATION_UNDEFINED, matches no entry and falls back to
            // PORTRAIT.
            return PORTRAIT
        }
    }
}
