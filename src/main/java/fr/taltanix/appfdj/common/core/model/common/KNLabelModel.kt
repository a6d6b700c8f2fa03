/*
 * Immutable label exposing title, value and an optional annotation through KNLabelModelProtocol
 * getters.
 */
package fr.taltanix.appfdj.common.core.model.common

/**
 * annotationStr defaults to null, which labelAnnotation then returns.
 */
data class KNLabelModel(private val titleStr: String,
                        private val valueStr: String,
                        private val annotationStr: String? = null) : KNLabelModelProtocol {
    override val labelValue: String
        get() = valueStr
    override val labelTitle: String
        get() = titleStr
    override val labelAnnotation: String?
        get() = annotationStr
}
