/*
 * Models a game's visual assets as a sealed hierarchy. Every theme carries a logo, a GameColors
 * palette and a ball, and each game's subclass adds the extra Int assets that game draws. Because
 * the hierarchy is sealed, a when over GameTheme or ChanceGameTheme can be exhaustive, and a new
 * subclass must be handled at each such when. Subclasses override the base properties with their
 * own constructor parameters and pass the same values up, so reading logo through GameTheme gives
 * the subclass's value.
 */
package app.theme2

sealed class GameTheme(
    open val logo: Int,
    open val colors: GameColors,
    open val ball: Int,
) {
    data class EdmsGameTheme(
        override val logo: Int,
        override val colors: GameColors,
        override val ball: Int,
        val dreamBall: Int,
        val raffle: Int,
    ) : GameTheme(logo, colors, ball)

    data class AmigoGameTheme(
        override val logo: Int,
        override val colors: GameColors,
        override val ball: Int,
        val blueBall: Int,
        val yellowBall: Int,
    ) : GameTheme(logo, colors, ball)

    data class EuromillionsGameTheme(
        override val logo: Int,
        override val colors: GameColors,
        override val ball: Int,
        val starBall: Int,
        val myMillion: Int,
        val raffle: Int,
    ) : GameTheme(logo, colors, ball)

    data class KenoGameTheme(
        override val logo: Int,
        override val colors: GameColors,
        override val ball: Int,
        val jokerPlus: Int,
    ) : GameTheme(logo, colors, ball)

    /**
     * A second sealed level for themes that add chance, chanceBall, raffle and jokerPlus.
     * ClassicGameTheme and SpecialGameTheme both extend it, so code can read these four through
     * ChanceGameTheme without knowing which one it holds.
     */
    sealed class ChanceGameTheme(
        override val logo: Int,
        override val colors: GameColors,
        override val ball: Int,
        open val chance: Int,
        open val chanceBall: Int,
        open val raffle: Int,
        open val jokerPlus: Int,
    ) : GameTheme(logo, colors, ball) {

        data class ClassicGameTheme(
            override val logo: Int,
            override val colors: GameColors,
            override val ball: Int,
            override val chance: Int,
            override val chanceBall: Int,
            override val raffle: Int,
            override val jokerPlus: Int,
            val secondaryBall: Int,
        ) : ChanceGameTheme(logo, colors, ball, chance, chanceBall, raffle, jokerPlus)

        data class SpecialGameTheme(
            override val logo: Int,
            override val colors: GameColors,
            override val ball: Int,
            override val chance: Int,
            override val chanceBall: Int,
            override val raffle: Int,
            override val jokerPlus: Int,
            val specialType: SpecialType,
        ) : ChanceGameTheme(logo, colors, ball, chance, chanceBall, raffle, jokerPlus) {
            /**
             * Tells apart the two games that share SpecialGameTheme. Because specialType is a
             * constructor property of the data class, it takes part in equality: a SUPER_LOTO
             * theme and a GRAND_LOTO theme with all other values equal still compare unequal.
             */
            enum class SpecialType {
                SUPER_LOTO,
                GRAND_LOTO,
            }
        }
    }

    data class CrescendoGameTheme(
        override val logo: Int,
        override val colors: GameColors,
        override val ball: Int,
        val letterBall: Int,
    ) : GameTheme(logo, colors, ball)
}
