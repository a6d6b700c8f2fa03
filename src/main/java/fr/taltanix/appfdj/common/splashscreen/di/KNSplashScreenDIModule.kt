/*
 * Creates an empty Kodein container at construction, passes its binding tree to ensureNeverFrozen,
 * and exposes the container only through the KNDIProxyWrapper held in di.
 */
package fr.taltanix.appfdj.common.splashscreen.di

import fr.taltanix.appfdj.common.core.di.common.KNDIProxyWrapper
import fr.taltanix.appfdj.common.core.utils.AtomicReferenceActual

import org.kodein.di.DI

internal class KNSplashScreenDIModule {
    val di: KNDIProxyWrapper

    init {
        val diKodein = DI {}
        AtomicReferenceActual.ensureNeverFrozen(diKodein.container.tree.bindings)
        di = KNDIProxyWrapper(diKodein)
    }
}
