/*
 * Bundles a localized title and message with an Int animation resource id.
 */
package app.banner

data class GreetingUIModel(
    val title: LocalizedText,
    val message: LocalizedText,
    val lottieResId: Int
)
