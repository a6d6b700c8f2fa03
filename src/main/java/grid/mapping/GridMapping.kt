/*
 * Converts protocol grid models into UI grid models, running both number lists through
 * toBallModel.
 */
package grid.mapping

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.apps.maitre.ui.grid.model.GridModel

/**
 * A null secondaryNumbers stays null; the is-prefixed flags lose their prefix, and grid becomes
 * data.
 */
internal fun KNGridModelProtocol.toGridModel(): GridModel = GridModel(
    gameType = gameType,
    title = title,
    subTitle = subTitle,
    option = option,
    numbers = numbers.map { it.toBallModel() },
    secondaryNumbersPrefix = secondaryNumbersPrefix,
    secondaryNumbers = secondaryNumbers?.map { it.toBallModel() },
    selected = isSelected,
    disabled = isDisabled,
    favorite = isFavorite,
    flashInProgress = isFlashInProgress,
    data = grid,
)

/**
 * Keeps the order; an empty list maps to an empty list.
 */
internal fun List<KNGridModelProtocol>.toGridModels(): List<GridModel> = map { it.toGridModel() }
