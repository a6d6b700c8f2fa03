/*
 * Maps banner tracking data to analytics parameters: empty for regular banners, the treatment for
 * variation banners.
 */
package app.util5

import bet.detail.model.BannerRegularTrackingData
import bet.detail.model.BannerTrackingData
import bet.detail.model.BannerVariationTrackingData

fun BannerTrackingData.toAnalyticsParams() : Map<String, String> {
  return when(this) {
    is BannerRegularTrackingData -> mapOf()
    is BannerVariationTrackingData -> mapOf("perso_use_case" to treatment)
  }
}
