/*
 * Game sheet data: title, image URLs, statuses, provider, a nullable minimum stake with its label,
 * flags, web and pdv rule lists, and legals that may be null.
 */
package app.game.sheet

data class DaldeRel(
    val title: String,
    val imageUrl: String,
    val logoUrl: String,
    val gameLogoUrl: String,
    val thumbnailUrl: String,
    val falconStatus: String,
    val engineStatus: String,
    val provider: String,
    val stakeMin: Long?,
    val stakeMinLabel: String,
    val isBonusGame: Boolean,
    val exclusWeb: Boolean,
    val webRules: List<GameRule>,
    val pdvRules: List<GameRule>,
    val legals: List<String>?,
    val isPhygital: Boolean
)
