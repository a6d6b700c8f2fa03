package favorites

import java.time.OffsetDateTime

/**
 * The identity shared by every favorite grid type: an integer id and an offset creation timestamp.
 */
interface FavoriteGridEntity {

    val id: Int

    val creationDate: OffsetDateTime
}
