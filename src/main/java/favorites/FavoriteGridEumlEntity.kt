/*
 * A favorite grid with main and star numbers as strings plus a boolean option, typed by both grid
 * interfaces.
 */
package favorites

import java.time.OffsetDateTime
import grid.GridEdmsContract

data class FavoriteGridEumlEntity(
    override val id: Int,
    override val numbers: List<String>,
    override val creationDate: OffsetDateTime,
    val starNumbers: List<String>,
    val option: Boolean
) : GridEdmsContract, FavoriteGridEntity
