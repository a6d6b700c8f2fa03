/*
 * Groups configuration per game. Most games share the GameConfig type, while illiko, bigSpin and
 * rdlc have their own types. missionPatrimoine, missionNature and gamification are plain lists.
 */
package app.betting.model

data class GamesConfig(
    val loto: GameConfig,
    val superloto: GameConfig,
    val grandloto: GameConfig,
    val euromillions: GameConfig,
    val eurodreams: GameConfig,
    val mymillion: GameConfig,
    val keno: GameConfig,
    val amigo: GameConfig,
    val crescendo: GameConfig,
    val illiko: IllikoGameConfig,
    val bingo: GameConfig,
    val missionPatrimoine: List<String>,
    val missionNature: List<String>,
    val bigSpin: BigSpinConfig,
    val rdlc: RDLCGameConfig,
    val gamification: List<BetGamificationGameConfig>,
)
