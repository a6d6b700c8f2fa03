/*
 * Holds what one grid number cell needs: its label, ball style, tint, text colour, selection and
 * enabled flags, and an optional parcelable payload. Read-only helpers derive values from the
 * style.
 */
package app.grid.ball

import android.os.Parcelable
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

data class GridNumberModel(
    val number: String = "",
    val type: BallStyle,
    @ColorInt val imageTint: Int = 0,
    @ColorRes val textColor: Int = android.R.color.transparent,
    val isSelected: Boolean = false,
    val isEnabled: Boolean = true,
    val data: Parcelable? = null,
) {
    val typeBackground: Int
        @DrawableRes get() = type.background
    /**
     * True for any Petal, Circle or Star style, since the sealed SpecialBall has only these
     * subclasses.
     */
    val isSpecial: Boolean
        get() = type is BallStyle.SpecialBall
    val isSeparator: Boolean
        get() = type is BallStyle.Separator

    /**
     * [isSelected] and [isEnabled] are excluded from comparison
     */
    fun isVisuallyEqual(other: GridNumberModel) =
        number == other.number &&
                type == other.type &&
                imageTint == other.imageTint &&
                textColor == other.textColor &&
                data == other.data
}
