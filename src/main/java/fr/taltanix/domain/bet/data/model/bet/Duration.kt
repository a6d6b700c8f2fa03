/*
 * Models a duration choice as either a fixed integer value or an unlimited option, each parcelable
 * and carrying selection and enablement flags that default to true.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class Duration(
    open val isSelected: Boolean,
    open val isEnabled: Boolean,
) : Parcelable {
    @Parcelize
    data class Classic(
        val value: Int,
        override val isSelected: Boolean = true,
        override val isEnabled: Boolean = true,
    ) : Duration(isSelected, isEnabled)

    @Parcelize
    data class Unlimited(
        override val isSelected: Boolean = true,
        override val isEnabled: Boolean = true,
    ) : Duration(isSelected, isEnabled)
}
