/*
 * Contract for a titled label; the annotation defaults to null for implementers.
 */
package fr.taltanix.appfdj.common.core.model.common

interface KNLabelModelProtocol {
    val labelValue: String
    val labelTitle: String
    val labelAnnotation: String?
        get() = null
}
