/*
 * Contract for one recap page: its section kind, a display name, an optional prefix label and the
 * numbers to show.
 */
package fr.taltanix.appfdj.common.draws.result.recap.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.game.KNNumberModelProtocol

/**
 * Draw result recap page model protocol
 */
interface KNDrawResultRecapPageModelProtocol {
    val type: KNDrawResultRecapPageTypeEnum
    val name: String
    /**
     * Nullable, so a page may have no prefix label.
     */
    val prefix: KNLabelModelProtocol?
    val items: List<KNNumberModelProtocol>
}
