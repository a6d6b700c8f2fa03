/*
 * Holds a promotion's tracking values as non-null strings, amounts and days included.
 */
package app.mission.ui

data class PromotionTrackingData(
    val relatedCampaign: String,
    val remainingAmount: String,
    val remainingDays: String,
    val status: String,
    val type: String,
)
