package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Either a fixed count (Classic) or no limit (Unlimited); both default to selected and enabled.
 */
sealed class Duration(
    open val selected: Boolean,
    open val enabled: Boolean,
) : Parcelable {
    @Parcelize
    data class Classic(
        val value: Int,
        override val selected: Boolean = true,
        override val enabled: Boolean = true,
    ) : Duration(selected, enabled)

    @Parcelize
    data class Unlimited(
        override val selected: Boolean = true,
        override val enabled: Boolean = true,
    ) : Duration(selected, enabled)
}
