/*
 * Holds string resources, an optional link and a tracking callback for a receipt error screen.
 */
package app.receipt.ui

import androidx.annotation.StringRes

data class ReceiptDetailsErrorUIModel(
  @StringRes val title: Int,
  @StringRes val buttonDescription: Int? = null,
  val redirectionUrl: String? = null,
  val screenTracking: () -> Unit,
)
