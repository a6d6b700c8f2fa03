/*
 * Models the drawn numbers of one lottery draw as a sealed hierarchy. Every variant carries its
 * main numbers as strings and adds the extra results its draw type has, so an exhaustive when must
 * handle each variant.
 */
package lottery.draw

sealed class DrawNumbers {

    abstract val numbers: List<String>

    data class SpecialNumbersDraw(
        override val numbers: List<String>,
        val specialNumbers: List<String>,
    ) : DrawNumbers()

    data class LetterDraw(
        override val numbers: List<String>,
        val letter: String,
    ) : DrawNumbers()

    data class DreamNumberDraw(
        override val numbers: List<String>,
        val dreamNumber: String,
    ) : DrawNumbers()

    data class StarNumbersDraw(
        override val numbers: List<String>,
        val starNumbers: List<String>,
    ) : DrawNumbers()

    data class PlainNumbersDraw(
        override val numbers: List<String>,
    ) : DrawNumbers()

    /**
     * This nested sealed level lets callers read chanceNumber from either chance variant without
     * matching on both.
     */
    sealed class ChanceDraw : DrawNumbers() {

        abstract val chanceNumber: String

        data class ClassicChanceDraw(
            override val numbers: List<String>,
            override val chanceNumber: String,
            val secondDrawNumbers: List<String>,
        ) : ChanceDraw()

        data class SpecialChanceDraw(
            override val numbers: List<String>,
            override val chanceNumber: String,
        ) : ChanceDraw()
    }
}
