/*
 * Keeps only draw items whose draw is an EdmsDrawResult of type EXCEPTIONAL and drops all others.
 */
package app.draw.results

import draws.DrawItem
import lottery.draw.EdmsDrawResult
import lottery.promotion.DrawPromotion

/**
 * The first filter makes the cast in the second filter always succeed.
 */
fun List<DrawItem>.filterExceptionalEurodreams(): List<DrawItem> = filter { it.draw is EdmsDrawResult }
  .filter { (it.draw as EdmsDrawResult).let { data -> data.type == DrawPromotion.EXCEPTIONAL } }
