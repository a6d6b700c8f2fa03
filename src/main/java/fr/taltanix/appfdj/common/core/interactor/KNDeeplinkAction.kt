/*
 * Actions for deeplink handling; KNInit carries the raw deeplink string and is Parcelable, so it
 * can travel in an Android Bundle.
 */
package fr.taltanix.appfdj.common.core.interactor

import android.os.Parcelable
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

sealed class KNDeeplinkAction: KNAction {
    @Parcelize
    data class KNInit(val deeplink: String): KNDeeplinkAction(), Parcelable
}
