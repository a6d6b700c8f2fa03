/*
 * Contract for interactors that receive UI actions of one KNAction type.
 */
package fr.taltanix.appfdj.common.core.interactor

import fr.taltanix.appfdj.common.core.model.common.KNAction

interface KNActionInteractorProtocol<A: KNAction> : KNInteractorProtocol {
    fun manageAction(action: A)
}
