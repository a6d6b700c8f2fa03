/*
 * Builds a KNSplashScreenInteractor from the dependency that diModule.get() resolves, creating a
 * new interactor on each call.
 */
package splashscreen.di

import fr.taltanix.appfdj.common.di.KNDIModuleProtocol
import fr.taltanix.appfdj.common.splashscreen.interactor.KNSplashScreenInteractor

class SplashScreenInteractorFactory {
    fun createSplashScreenInteractor(
        diModule: KNDIModuleProtocol,
    ): KNSplashScreenInteractor {
        return KNSplashScreenInteractor(diModule.get())
    }
}
