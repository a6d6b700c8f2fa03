/*
 * Marks which parts of a bet match a draw result and returns updated copies rather than changing
 * the bet. Grid matching turns the draw's primary and secondary numbers into balls and lets the
 * grid worker mark each grid, first with the primary numbers and then with the secondary ones.
 * Each code-matching function sets the selected flag for one code type only. All three read the
 * draw only through the draw worker.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy
import fr.taltanix.appfdj.common.draws.core.worker.KNDrawWorkerProtocol

fun KNBetProxy.applyGridsMatching(
  draw: KNDrawResultProxy,
  betGridWorker: KNBetGridWorkerProtocol,
  drawWorker: KNDrawWorkerProtocol
): KNBetProxy {
  // With no results the bet comes back unchanged, so its grids keep whatever selection they
  // already had.
  if (draw.results.isEmpty()) return this
  val primaryNumbers = drawWorker.getNumbers(draw).map {  // Parse en Balle toutes les valeurs écrites à l’origine sous forme de chaîne, et les transmettre à la fonction `betGridWorker.selectNumbers`.
    KNBetBallProxy(
      when (it.type) {
        // Each number type maps to the same constant. Because this when is used as an expression
        // with no else branch, it must be extended if the enum gains a value.
        KNNumberTypeEnum.CLASSIC_NUMBER -> KNNumberTypeEnum.CLASSIC_NUMBER
        KNNumberTypeEnum.SPECIAL_NUMBER -> KNNumberTypeEnum.SPECIAL_NUMBER
        KNNumberTypeEnum.CODE -> KNNumberTypeEnum.CODE
        KNNumberTypeEnum.SELECTOR -> KNNumberTypeEnum.SELECTOR
      },
      value = it.value.toInt()
    )
  }
  val secondaryNumbers = drawWorker.getSecondaryNumbers(draw).map {  // Parse en Balle toutes les valeurs écrites à l’origine sous forme de chaîne, et les transmettre à la fonction `betGridWorker.selectSecondaryNumbers`.
    KNBetBallProxy(
      when (it.type) {
        KNNumberTypeEnum.CLASSIC_NUMBER -> KNNumberTypeEnum.CLASSIC_NUMBER
        KNNumberTypeEnum.SPECIAL_NUMBER -> KNNumberTypeEnum.SPECIAL_NUMBER
        KNNumberTypeEnum.CODE -> KNNumberTypeEnum.CODE
        KNNumberTypeEnum.SELECTOR -> KNNumberTypeEnum.SELECTOR
      },
      value = it.value.toInt()
    )
  }
  // The secondary pass receives the grid already marked by the primary pass, not the original
  // grid.
  return copy(grids = grids.map { grid ->
    val selectedClassicBetBalls = betGridWorker.selectNumbers(grid, primaryNumbers)
    // Les numéros secondaires ne sont appliqués que s’il y en a.
    secondaryNumbers.ifEmpty { null }?.let { betGridWorker.selectSecondaryNumbers(selectedClassicBetBalls, it) }
      ?: selectedClassicBetBalls
  })
}

fun KNBetProxy.applyMyMillionCodesMatching(
  draw: KNDrawResultProxy,
  drawWorker: KNDrawWorkerProtocol
): KNBetProxy {
  val values = drawWorker.getMyMillionCodes(draw).map { it.value }
  return copy(codes = codes.map { codes ->
    if (codes.type != KNCodeTypeEnum.MY_MILLION) return@map codes
    // A code is selected only if its value equals one of the drawn values, so codes that were not
    // drawn are reset to unselected rather than left as they were.
    codes.copy(codes = codes.codes.map { it.copy(selected = it.value in values) })
  })
}

fun KNBetProxy.applyRaffleCodesMatching(
  draw: KNDrawResultProxy,
  drawWorker: KNDrawWorkerProtocol
): KNBetProxy {
  val values = drawWorker.getRaffleCodes(draw).map { it.value }
  return copy(codes = codes.map { codes ->
    if (codes.type != KNCodeTypeEnum.RAFFLE) return@map codes
    codes.copy(codes = codes.codes.map { it.copy(selected = it.value in values) })
  })
}
