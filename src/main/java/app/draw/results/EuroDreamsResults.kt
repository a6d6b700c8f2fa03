package app.draw.results

import draws.DrawItem
import draws.DrawPromotion
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.domain.draw.result.model.DrawResultEdms

/**
 * The type filter runs first, so the cast only meets EuroDreams results; others throw.
 */
fun List<DrawItem>.filterExceptionalEurodreams(): List<DrawItem> = filter { it.draw.game.type == MainDrawGameType.EURODREAMS }
  .filter { (it.result as DrawResultEdms).let { data -> data.promotion == DrawPromotion.EXCEPTIONAL } }
