/*
 * Maps backend status text to LoadState; unknown text gives null.
 */
package app.loading

import account.LoadState

fun String.parseLoadingState() = when (this) {
    "NON_INIT", "PENDING" -> LoadState.LOADING
    "LOADED" -> LoadState.READY
    "ERROR" -> LoadState.ERROR
    "DISABLED" -> LoadState.DISABLED
    else -> null
}
