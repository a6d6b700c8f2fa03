package statistics

import android.content.Context
import android.content.Intent

/**
 * Builds the intents of the statistics entry screens.
 */
object StatisticsLauncher {

    /** The statistics dashboard, listing the games' statistics. */
    fun dashboard(context: Context): IntentBuilder =
        IntentBuilder(context, "fr.taltanix.statistics.home.ui.StatisticsHomeActivity")

    /** The screen shown while the dashboard is off, where the player can ask to be notified. */
    fun legacy(context: Context): IntentBuilder =
        IntentBuilder(context, "fr.taltanix.statistics.home.ui.StatisticsInterestActivity")

    /** Names the activity to open; build() makes the intent. */
    class IntentBuilder(private val context: Context, private val className: String) {
        fun build(): Intent = Intent().setClassName(context, className)
    }
}
