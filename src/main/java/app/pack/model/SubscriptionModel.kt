/*
 * A subscription section with a title, optional warning, subtitle and explanation, and its
 * options.
 */
package app.pack.model

data class SubscriptionModel(
    val warning: String?,
    val title: String,
    val subtitle: String? = null,
    val explanation: Any?,
    val items: List<SubscriptionItemModel>
)
