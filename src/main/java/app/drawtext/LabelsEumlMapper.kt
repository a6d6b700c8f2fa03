package app.drawtext

import android.content.Context
import app.drawresult.model.EumlLabels
import drawresultsui.R

/**
 * Builds the labels of the Euromillions draw result details.
 */
class LabelsEumlMapper(
    private val context: Context,
) {
    fun buildLabels(): EumlLabels = EumlLabels(
        title = context.getString(R.string.mentions_pierre_de_jeu),
    )
}
