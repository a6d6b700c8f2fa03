package mission.criteria

/**
 * @param game corresponding game category
 * @param group corresponding groups
 */
data class Perimeter(
    val game: String,
    val group: String,
)
