/*
 * A favorite grid with main and chance numbers as strings, a boolean option and an isSpecial flag,
 * typed by both interfaces.
 */
package favorites

import java.time.OffsetDateTime
import grid.GridEdmsContract

data class FavoriteGridLotoEntity(
    override val id: Int,
    override val numbers: List<String>,
    override val creationDate: OffsetDateTime,
    val option: Boolean,
    val chancesNumber: List<String>,
    val isSpecial: Boolean
) : GridEdmsContract, FavoriteGridEntity
