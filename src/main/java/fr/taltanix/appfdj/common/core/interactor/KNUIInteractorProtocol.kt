/*
 * Adds attaching and detaching a UI delegate of type D to an interactor.
 */
package fr.taltanix.appfdj.common.core.interactor

interface KNUIInteractorProtocol<D> : KNInteractorProtocol {
    fun attach(delegate: D)
    fun detach()
}
