/*
 * Destinations the detail screen can lead to; unlike the matching events, none of them carries the
 * voucher state.
 */
package app.bav.detail

sealed class BavDetailNavigation {
    data object SalesPoint : BavDetailNavigation()
    data object Purse : BavDetailNavigation()
    data class LegalMention(val url: String) : BavDetailNavigation()
    data object Back : BavDetailNavigation()
}
