/*
 * Marker interface tying the splash-screen interactor to KNInteractorProtocol and adding no
 * members.
 */
package fr.taltanix.appfdj.common.splashscreen.interactor

import fr.taltanix.appfdj.common.core.interactor.KNInteractorProtocol

interface KNSplashScreenInteractorProtocol : KNInteractorProtocol {}
