package fr.taltanix.appfdj.common.core.model.game

import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

/**
 * A number of a game grid: its type, its value and its selected and disabled states.
 */
interface KNNumberModelProtocol {
    val type: KNNumberTypeEnum
    val value: String
    val selected: Boolean
    val disabled: Boolean
}
