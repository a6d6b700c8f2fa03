/*
 * Marker interface for catalog interactors; it declares no members.
 */
package fr.taltanix.appfdj.common.core.interactor

interface KNCatalogInteractorProtocol
