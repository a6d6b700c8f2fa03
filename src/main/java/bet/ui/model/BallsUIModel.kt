/*
 * Groups ball models into classic numbers, with an optional separator drawable, optional special
 * numbers and optional second-draw numbers.
 */
package bet.ui.model

import androidx.annotation.DrawableRes

data class BallsUIModel(
        val classicNumbers: List<BallUIModel>,
        @DrawableRes
        val separator: Int? = null,
        val specialNumbers: List<BallUIModel>? = null,
        val secondDrawNumbers: List<BallUIModel>? = null
)
