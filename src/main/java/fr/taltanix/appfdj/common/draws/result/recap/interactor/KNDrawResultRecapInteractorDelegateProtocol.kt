/*
 * Empty callback contract for the recap interactor's delegate.
 */
package fr.taltanix.appfdj.common.draws.result.recap.interactor

interface KNDrawResultRecapInteractorDelegateProtocol
