/*
 * Rule label exposing value and uri through KNLabelRuleModelProtocol.
 */
package fr.taltanix.appfdj.common.core.model.common

/**
 * selected has a default but precedes uriStr, so callers that omit selected must pass uriStr by
 * name.
 */
data class KNLabelRuleModel(private val valueStr: String,
                            private val selected: Boolean = false,
                            private val uriStr: String) : KNLabelRuleModelProtocol {
    override val value: String
        get() = valueStr
    override val uri: String
        get() = uriStr
}
