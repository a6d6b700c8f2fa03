/*
 * Two parcelable outcomes of a redirection: one carries a Parcelable action to hand on, and the
 * other carries nothing and only closes.
 */
package fr.taltanix.apps.maitre.details.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class JalvaRelTerminationRedirectionModel : Parcelable {

    @Parcelize
    class ManageTermination(
        val action: Parcelable
    ) : JalvaRelTerminationRedirectionModel()

    @Parcelize
    data object ManageCancellation : JalvaRelTerminationRedirectionModel()
}
