package sponsorship

/**
 * Holds a sponsorship gift amount as a Long and an eligibility flag.
 */
data class SponsorshipModel(
    val giftAmount: Long,
    val isEligible: Boolean
)
