/*
 * Combines delegate attachment with action handling for deeplink interactors.
 */
package fr.taltanix.appfdj.common.core.interactor

interface KNDeeplinkInteractorProtocol :
    KNUIInteractorProtocol<KNDeeplinkInteractorDelegateProtocol>,
    KNActionInteractorProtocol<KNDeeplinkAction>
