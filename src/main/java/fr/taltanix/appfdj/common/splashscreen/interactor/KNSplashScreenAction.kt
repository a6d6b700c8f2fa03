/*
 * Defines the splash-screen actions; the only one, KNInit, carries a KNCatalog and is Parcelable
 * through @Parcelize.
 */
package fr.taltanix.appfdj.common.splashscreen.interactor

import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.catalog.api.KNCatalog
import fr.taltanix.appfdj.common.core.model.common.KNAction
import kotlinx.parcelize.Parcelize

sealed class KNSplashScreenAction : KNAction {

    @Parcelize
    data class KNInit(val catalog: KNCatalog) : KNSplashScreenAction(), Parcelable
}
