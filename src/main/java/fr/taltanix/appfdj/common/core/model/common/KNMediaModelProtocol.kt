/*
 * Contract for media: its type and URI string.
 */
package fr.taltanix.appfdj.common.core.model.common

interface KNMediaModelProtocol {
    val type: KNMediaTypeEnum
    val uri: String
}
