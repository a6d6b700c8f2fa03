/*
 * A saved favorite grid holding main numbers as strings, a creation date and a separate list of
 * dream numbers.
 */
package favorites

import java.time.OffsetDateTime
import grid.GridEdmsContract

data class FavoriteGridEdmsEntity(
    override val id: Int,
    override val numbers: List<String>,
    override val creationDate: OffsetDateTime,
    val dreamNumbers: List<String>
) : GridEdmsContract, FavoriteGridEntity
