/*
 * Bundles the GamesConfig, ServicesConfig, BetPack list and post-registration game names together.
 */
package app.betting.model

data class ConfigWrapper(
    val games: GamesConfig,
    val dire: ServicesConfig,
    val draroLix: List<BetPack>,
    val postRegistrationGames: List<String>
)
