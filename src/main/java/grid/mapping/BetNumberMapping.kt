/*
 * Maps a protocol bet number onto the UI ball model.
 */
package grid.mapping

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import fr.taltanix.apps.maitre.ui.grid.model.BallModel

/**
 * Its ball property becomes data; the other fields keep their names.
 */
internal fun KNBetNumberModelProtocol.toBallModel(): BallModel = BallModel(
    value = value,
    disabled = disabled,
    selected = selected,
    type = type,
    data = ball,
)
