/*
 * Contract exposing one read-only string property, dateRequest.
 */
package fr.taltanix.appfdj.common.core.utils

interface KNReceiptApiHelperProtocol {
    val dateRequest: String
}
