/*
 * Builds the French labels shown for a bet: mentions of extra numbers and codes per game type,
 * grid titles and kinds, counts of grids and numbers, and option names. Every plural goes through
 * the shared pluralize extension.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.utils

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.title
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse
import fr.taltanix.appfdj.common.core.utils.pluralize

object KNStringHelper {
  fun getAdditionnalNumbersMention(gameType: KNGameTypeEnum, pluralize: Boolean): String {
    // Only EUROMILLIONS gets a label that can be plural. Every Loto-universe type gets one fixed
    // label, and any other type gets an empty string, which getNumbers then places after the
    // special count.
    return if (gameType == KNGameTypeEnum.EUROMILLIONS) "étoile".pluralize(pluralize)
    else if (gameType.isLotoUniverse) "N°Chance" else ""
  }
  fun getCodesMention(gameType: KNGameTypeEnum): String {
    return if (gameType == KNGameTypeEnum.EUROMILLIONS) "My Million" else if (gameType.isLotoUniverse) gameType.title else ""
  }
  fun getGridTitle(index: Int): String {
    return "Grille $index"
  }
  fun getGridType(multiple: Boolean): String {
    return if (multiple) "Multiple" else "Simple"
  }
  fun getMultipleGrids(grids: Int): String {
    // Both words get the plural flag only when grids is above 1, so 0 and 1 both pass false.
    return "$grids ${"grille".pluralize(grids > 1)} ${"multiple".pluralize(grids > 1)}"
  }
  fun getNumbers(gameType: KNGameTypeEnum, numbers: Int, specials: Int): String {
    return "$numbers ${"numéro".pluralize(numbers > 1)} et $specials ${getAdditionnalNumbersMention(gameType, specials > 1)}"
  }
  /**
   * Only these three game types have an option label, and any other type gets an empty string.
   */
  fun getOptionName(gameType: KNGameTypeEnum): String {
    return when (gameType) {
      KNGameTypeEnum.EUROMILLIONS -> "Étoile+"
      KNGameTypeEnum.LOTO -> "2nd tirage"
      KNGameTypeEnum.KENO -> "Multiplicateur"
      else -> ""
    }
  }
  fun getSimpleGrids(grids: Int): String {
    return "$grids ${"grille".pluralize(grids > 1)} ${"simple".pluralize(grids > 1)}"
  }
}
