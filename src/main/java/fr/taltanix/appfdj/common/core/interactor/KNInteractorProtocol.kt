/*
 * Gives each interactor an identifying tag, used for logging.
 */
package fr.taltanix.appfdj.common.core.interactor

interface KNInteractorProtocol {
    val tag: String
}
