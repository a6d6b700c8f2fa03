/*
 * Recognizes deep links by matching a caller-supplied scheme together with a fixed authority for
 * each destination, and also checks for PDF paths. Each predicate needs both the scheme and the
 * exact authority to match.
 */
package app.util5

import android.net.Uri

fun Uri.isAddressCode(scheme: String) = this.scheme == scheme && authority == "addressCode"

fun Uri.isAddressUploadDoc(scheme: String) = this.scheme == scheme && authority == "addressUploadDoc"

fun Uri.isConsentMail(scheme: String) = this.scheme == scheme && authority == "consentMail"

fun Uri.isDepot(scheme: String) = this.scheme == scheme && authority == "depot"

fun Uri.isHistory(scheme: String) = this.scheme == scheme && authority == "history"

fun Uri.isIdentity(scheme: String) = this.scheme == scheme && authority == "identity"

fun Uri.isLimit(scheme: String) = this.scheme == scheme && authority == "limit"

fun Uri.isLimitDepot(scheme: String) = this.scheme == scheme && authority == "limitDepot"

fun Uri.isMyCard(scheme: String) = this.scheme == scheme && authority == "myFdjCard"

/**
 * Matches ".pdf" anywhere in the path, not only as the extension; a null path gives false.
 */
fun Uri.isPdfFile(): Boolean {
	val path = path ?: return false
	return path.contains(".pdf")
}
