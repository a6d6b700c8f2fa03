/*
 * Lottery group codes that Promotion.perimeter compares against perimeter groups.
 */
package eligibility

enum class LotteryType(val code: String) {
    RTG("RTG"),
    ITG("ITG"),
    MTR("MTR"),
    MTP("MTP");

    companion object {
        val nonRtgCodes = setOf(ITG, MTR, MTP)
    }
}
