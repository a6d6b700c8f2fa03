/*
 * Builds a reduced grid model holding only the title, subtitle, option and primary numbers.
 */
package grid.mapping

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNGridModelProtocol
import fr.taltanix.apps.maitre.ui.grid.model.SimpleGridModel

/**
 * Converts a KNGridModelProtocol to a SimpleGridModel.
 */
internal fun KNGridModelProtocol.toSimpleGridModel(): SimpleGridModel {
    // Title becomes name and subTitle becomes amount.
    return SimpleGridModel(
        name = title,
        amount = subTitle,
        option = option,
        balls = numbers.map { it.toBallModel() }
    )
}
