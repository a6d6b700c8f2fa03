package fr.taltanix.appfdj.common.core.model.common

/**
 * Text Model Protocol
 */
interface KNTextModelProtocol {
}
