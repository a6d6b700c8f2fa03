package favorites

/**
 * Common identity shared by every game-specific favorite grid entity.
 */
internal interface FavoriteGridEntity {

    val id: Int
}
