/*
 * Models a period choice as a weekday, an hour or a draw number, each a parcelable data class
 * whose selection and enablement flags default to true; the base class keeps its copies private,
 * so callers must match a subtype to read them.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.time.DayOfWeek

sealed class Period(
    private val selected: Boolean,
    private val enabled: Boolean,
) : Parcelable {
    @Parcelize
    data class Day(
        val value: DayOfWeek,
        val isSelected: Boolean = true,
        val isEnabled: Boolean = true,
    ) : Period(isSelected, isEnabled)

    @Parcelize
    data class Hour(
        val value: Int,
        val isSelected: Boolean = true,
        val isEnabled: Boolean = true,
    ) : Period(isSelected, isEnabled)

    @Parcelize
    data class Draw(
        val value: Int,
        val isSelected: Boolean = true,
        val isEnabled: Boolean = true,
    ) : Period(isSelected, isEnabled)
}
