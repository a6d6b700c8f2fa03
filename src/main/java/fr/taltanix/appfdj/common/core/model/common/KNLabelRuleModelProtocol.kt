/*
 * Contract for a rule label's text and its URI string.
 */
package fr.taltanix.appfdj.common.core.model.common

interface KNLabelRuleModelProtocol {
    val value: String
    val uri: String
}
