/*
 * Read-only amount parts: optional prefix and suffix around a non-null amount.
 */
package fr.taltanix.appfdj.common.models.core

interface KNGameAmountModelProtocol {

    val gameAmountPrefix: String?

    val gameAmount: String

    val gameAmountSuffix: String?
}
