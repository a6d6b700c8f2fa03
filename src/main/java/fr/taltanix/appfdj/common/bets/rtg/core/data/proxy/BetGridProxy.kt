/*
 * Transforms bet grids without mutation: single-grid helpers return copies with flags, creation
 * type or contents changed. List helpers keep exactly one grid selected, assign ids, check
 * validity and mark grids that match favorites. Grid counts and the validity check use only
 * selected balls, through getSelectedClassics and getSelectedSpecials.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import fr.taltanix.appfdj.common.bets.rtg.core.data.gameAllowOption
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.empty
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount

fun KNBetGridProxy.select(): KNBetGridProxy = copy(selected = true)

fun KNBetGridProxy.unselect(): KNBetGridProxy = copy(selected = false)

fun KNBetGridProxy.toggleSelect(): KNBetGridProxy = copy(selected = !selected)

fun KNBetGridProxy.enable(): KNBetGridProxy = copy(disabled = false)

fun KNBetGridProxy.disable(): KNBetGridProxy = copy(disabled = true)

fun KNBetGridProxy.toggleOption(): KNBetGridProxy = copy(option = !option)

fun KNBetGridProxy.selectFavorite(): KNBetGridProxy = copy(favorite = true)

fun KNBetGridProxy.unselectFavorite(): KNBetGridProxy = copy(favorite = false)

fun KNBetGridProxy.count(): KNCount {
    val nums = getSelectedClassics().size
    val specials = getSelectedSpecials().size
    return KNCount(nums, specials)
}

/**
 * The last grid ends up selected and every earlier one unselected. An empty list stays empty.
 */
fun List<KNBetGridProxy>.selectLast(): List<KNBetGridProxy> = mapIndexed { index, grid ->
    if (index == this.size - 1)
        grid.select()
    else
        grid.unselect()
}

fun List<KNBetGridProxy>.simple(): Int = sumOf { it.simple }

fun KNBetGridProxy.applyCreationType(type: KNBetGridCreationType): KNBetGridProxy {
    return this.copy(creationType = type)
}

fun List<KNBetGridProxy>.applyCreationType(type: KNBetGridCreationType): List<KNBetGridProxy> {
    return map { it.applyCreationType(type) }
}

/**
 * Only grids whose id equals gridId change. If no id matches, the list is unchanged.
 */
fun List<KNBetGridProxy>.applyCreationType(gridId: Int, type: KNBetGridCreationType): List<KNBetGridProxy> {
    return map { if (it.id == gridId) it.applyCreationType(type) else it }
}

fun KNBetGridProxy.resetFlash(): KNBetGridProxy = copy(flashInProgress = false)

/**
 * Only the named fields are reset. Fields not named here, such as selected, disabled, favorite,
 * creationType and flashInProgress, keep their current values. Stakes are rebuilt for the given
 * game type.
 */
fun KNBetGridProxy.reset(gameType: KNGameTypeEnum): KNBetGridProxy = copy(
    numbers = numbers.reset(),
    amount = 0L,
    simple = 0,
    valid = false,
    multiple = false,
    option = false,
    optionsAmount = 0L,
    stakes = KNBetStakeProxy.initStakes(gameType)
)

fun KNBetGridProxy.getClassics(): List<KNBetBallProxy> = numbers.filter { it.type == KNNumberTypeEnum.CLASSIC_NUMBER }

fun KNBetGridProxy.getSpecials(): List<KNBetBallProxy> = numbers.filter { it.type == KNNumberTypeEnum.SPECIAL_NUMBER }

fun KNBetGridProxy.getAllSelected(): List<KNBetBallProxy> = numbers.filter { it.selected }

fun KNBetGridProxy.getSelectedClassics(): List<KNBetBallProxy> =
    numbers.filter { (it.selected && it.type == KNNumberTypeEnum.CLASSIC_NUMBER) }

fun KNBetGridProxy.getSelectedSpecials(): List<KNBetBallProxy> =
    numbers.filter { (it.selected && it.type == KNNumberTypeEnum.SPECIAL_NUMBER) }


/**
 * Each copy keeps only its selected balls, so later getters on these copies see only selected
 * numbers.
 */
fun List<KNBetGridProxy>.getGridsSelectedNumbers(): List<KNBetGridProxy> =
    map { it.copy(numbers = it.getAllSelected()) }

/**
 * Grids whose selected count equals KNCount.empty() are ignored. The list is valid only if at
 * least one grid remains and every remaining grid is valid. For example, a list holding one empty
 * grid and one valid grid is true, and a list holding only an empty grid is false.
 */
fun List<KNBetGridProxy>.valid(): Boolean {
    return filter { it.count() != KNCount.empty() }.let {
        it.isNotEmpty() && it.all { it.valid }
    }
}

/**
 * Returns one more than the highest id, and 0 for an empty list. For ids 0 and 3 it returns 4, so
 * gaps are never reused.
 */
fun List<KNBetGridProxy>.nextId(): Int {
    return maxByOrNull { it.id }?.run { (this.id + 1) } ?: 0
}

fun List<KNBetGridProxy>.toggleFavorite(
    gameType: KNGameTypeEnum,
    favorites: List<KNBetGridProxy>,
    filteredGrids: List<KNBetGridProxy>?
): List<KNBetGridProxy> {
    return mapIndexed { index, grid ->
        // The numbers are compared on the filtered grid when given, the result is built on the original grid
        val filteredGrid = filteredGrids?.get(index) ?: grid

        // Compares all ball values in order. With grids from getGridsSelectedNumbers, only
        // selected values are compared.
        val simples = filteredGrid.numbers.map { it.value }
        val favorite = favorites.any { favorite ->
            val favSimples = favorite.numbers.map { it.value }
            val favOption = favorite.option
            val gridOption = filteredGrid.option

            // The option flag only has to match when the game type allows options.
            favSimples == simples &&
                    (!gameType.gameAllowOption() || favOption == gridOption)
        }

        // A matching grid is enabled even if it is invalid. A grid with no match is disabled only
        // when it is invalid.
        if (favorite) grid.selectFavorite().enable() else {
            if (!grid.valid) grid.unselectFavorite().disable() else grid.unselectFavorite().enable()
        }
    }
}

/**
 * The when must list every creation type, so adding a type needs a label here.
 */
fun KNBetGridCreationType.toTrackingName(): String = when (this) {
    KNBetGridCreationType.FLASH -> "flash"
    KNBetGridCreationType.MANUAL -> "grille"
    KNBetGridCreationType.FAVORITE -> "favoris"
    KNBetGridCreationType.LAST_BET -> "dernier_jeu"
    KNBetGridCreationType.FLASH_HOME -> "flash_home"
    KNBetGridCreationType.FLASH_RECAP -> "flash_recap"
    KNBetGridCreationType.FLASH_HISTORY -> "flash_historique"
    KNBetGridCreationType.FLASH_RECEIPT -> "flash_scan"
}
