package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getSelectedClassics
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.getSelectedSpecials
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.isLotoUniverse

/**
 * Le type du numéro spécial pour une liste de sélection Flash.
 */
@Suppress("NestedBlockDepth")
fun KNGameTypeEnum.flashSpecialType(): String {
    // Games outside these three get an empty special type.
    return when {
        isLotoUniverse -> "CHANCE_NUMBERS"
        this == KNGameTypeEnum.EUROMILLIONS -> "STAR_NUMBERS"
        this == KNGameTypeEnum.EURODREAMS -> "DREAM_NUMBERS"
        else -> ""
    }
}


/**
 * Récupérer les numéros depuis une grille [Flash].
 *
 * @param gridId id de la grille.
 * @return liste de boules classiques/spéciales.
 */
internal fun KNBetFlashGrid.numbers(gridId: Int): List<KNBetBallProxy> {
    return mutableListOf<KNBetBallProxy>().apply {
        // Classics are added before specials, so classics always come first in the list.
        selections.filter { it.type == "MAIN_NUMBERS" }
            .flatMap {
                it.numbers(gridId = gridId, type = KNNumberTypeEnum.CLASSIC_NUMBER)
            }
            .run { addAll(this) }
        selections
            .filter {
                // All three special selection types are mapped to SPECIAL_NUMBER.
                it.type == "STAR_NUMBERS" || it.type == "CHANCE_NUMBERS" || it.type == "DREAM_NUMBERS"
            }
            .flatMap {
                it.numbers(gridId = gridId, type = KNNumberTypeEnum.SPECIAL_NUMBER)
            }
            .run { addAll(this) }
    }
}


/**
 * Supprimer les numéros générés : API flash refuse
 *
 * @param gameType type de jeu.
 * @return grille pour une requête Flash.
 */
internal fun KNBetGridProxy.toFlashRequest(gameType: KNGameTypeEnum): KNBetFlashGrid {
    val selections = mutableListOf<KNBetFlashBalls>()

    // Generated balls are left out because the Flash API refuses them, and an empty selection is
    // not sent.
    val classics = getSelectedClassics().filter { it.generated.not() }.map { it.value.toString() }
    if (classics.isNotEmpty()) selections.add(
        KNBetFlashBalls(type = "MAIN_NUMBERS", classics)
    )

    // These are the same games for which flashSpecialType is not empty.
    val isAvailable =
        gameType.isLotoUniverse || gameType == KNGameTypeEnum.EUROMILLIONS || gameType == KNGameTypeEnum.EURODREAMS
    if (isAvailable) {
        val specials = getSelectedSpecials().filter { it.generated.not() }.map { it.value.toString() }
        if (specials.isNotEmpty()) selections.add(
            KNBetFlashBalls(type = gameType.flashSpecialType(), specials)
        )
    }
    // A Flash request always asks for a single grid.
    val gridCount = 1
    return KNBetFlashGrid(gridCount, selections)
}

/**
 * Récupérer les numéros depuis une liste de sélection [Flash].
 *
 * @param gridId id de la grille.
 * @return liste de boules classiques/spéciales.
 */
internal fun KNBetFlashBalls.numbers(gridId: Int, type: KNNumberTypeEnum): List<KNBetBallProxy> {
    // A non-numeric string throws here. Indexes follow sorted order, so ["12","3"] gives 3 at
    // index 0 and 12 at index 1.
    val values = numbers.map { it.toInt() }.sorted()
    return values.mapIndexed { index, value ->
        KNBetBallProxy(
            type,
            index,
            gridId,
            value,
            "",
            true,
            false,
            true
        )
    }
}
