package app.lottery

import java.time.OffsetTime

/**
 * Represents a lottery draw offer.
 *
 * @property betType The available bet types.
 * @property days List of draw days related to this draw.
 * @property maxMainNumbers Maximum possible number on a main ball.
 * @property stakes The possible stakes for this draw.
 * @property optionUnitStake The optional unit stake, if any.
 * @property subPeriodsCount Number of subPeriods for a lottery draw.
 * @property planifications The planified times of this draw.
 */
data class DrawOffer(
    val betType: List<BetType>,
    val days: List<Int>,
    val maxMainNumbers: Int,
    val stakes: List<Long>,
    val optionUnitStake: Long?,
    val subPeriodsCount: List<Int>,
    val planifications: List<OffsetTime>
) {
}
