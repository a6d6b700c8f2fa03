/*
 * A favorite grid with number strings, a boolean option and a Long stake, typed by both grid
 * interfaces.
 */
package favorites

import java.time.OffsetDateTime
import grid.GridEdmsContract

data class FavoriteGridKenoEntity(
    override val id: Int,
    override val numbers: List<String>,
    override val creationDate: OffsetDateTime,
    val option: Boolean,
    val stake: Long
) : GridEdmsContract, FavoriteGridEntity
