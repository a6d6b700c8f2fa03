/*
 * One subscription option with label, selection and enabled flags, an untyped payload and an
 * optional announcement.
 */
package app.pack.model

data class SubscriptionItemModel(
    val label: String,
    val description: String?,
    val selected: Boolean,
    val enabled: Boolean,
    val data: Any,
    val betPeriodAnnounceUIModel: BetPeriodAnnounceUIModel?
)
