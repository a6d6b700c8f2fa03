/*
 * Builds the results screen title from one fixed string resource, with no per-draw input.
 */
package app.drawtext

import android.content.Context
import app.drawresult.model.DrawResultTitle
import raffle.R

class ResultTitleProvider(private val context: Context) {

    fun createTitle(): DrawResultTitle {
        val mainTitle = context.getString(R.string.results_title)
        return DrawResultTitle(mainTitle)
    }
}
