/*
 * Describes what a view needs to draw one bet grid: the grid proxy, its game type, its display
 * texts, its ball models, and its selected, favourite, flash and disabled flags.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNExplanationLabelModelProtocol

interface KNGridModelProtocol {

    val grid: KNBetGridProxy

    val gameType: KNGameTypeEnum

    val title: String

    val subTitle: String?

    val option: String?

    val numbers: List<KNBetNumberModelProtocol>

    /**
     * The secondary balls and their prefix default to null, so an implementer overrides them only
     * for grids that show a second row.
     */
    val secondaryNumbers: List<KNBetNumberModelProtocol>? get() = null

    val secondaryNumbersPrefix: String? get() = null

    /**
     * Defaults to null, for grids that show no explanation link.
     */
    val moreInfo: KNExplanationLabelModelProtocol? get() = null

    val isSelected: Boolean

    val isFavorite: Boolean

    val isFlashInProgress: Boolean

    val isDisabled: Boolean

}
