/*
 * Models a bet grid for several lottery-style games as a sealed Parcelable hierarchy, where each
 * game variant is a data class that keeps its picked balls, a stake and game-specific extras such
 * as chance, star, dream or letter balls. Each variant can be built from Ball lists directly or
 * from plain strings through a secondary constructor that wraps each string in a Ball. String
 * views of the balls are derived on demand through the selected() extension. Equality between two
 * grids of the same variant goes to a matching isSame* extension, and hashCode mixes balls, stake
 * and the variant's extra balls with the usual 31 multiplier.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcelable
import app.bet.convert.isSameCrescendo
import app.bet.convert.isSameEdms
import app.bet.convert.isSameEuml
import app.bet.convert.isSameKeno
import app.bet.convert.isSameLoto
import app.bet.convert.selected
import kotlinx.parcelize.Parcelize
import app.bet.origin.BetOrigin

/**
 * Subclasses pass only balls and stake up to this constructor, so the other base parameters keep
 * their defaults here. A subclass that overrides an open property exposes its own value through
 * the getter. Where a subclass does not override one, such as isMultiple in Amigo, Loto, Euml and
 * Keno, reads return the base default.
 */
sealed class BetGrid(
    open val balls: List<Ball>,
    open val stake: Long,
    open val creationType: BetOrigin? = null,
    open val isMultiple: Boolean = false,
    open val simple: Int = 1,
    private val isCart: Boolean = true,
    open val isValid: Boolean = false
) : Parcelable {
    /**
     * Recomputed on every access by passing balls through selected(), so it follows the current
     * list rather than a stored copy.
     */
    val numbers: List<String> get() = balls.selected()

    /**
     * Adds chancesBalls to the base grid and shares equality and hashing logic between the Special
     * and Classic variants.
     */
    sealed class Loto(
        override val balls: List<Ball>,
        override val stake: Long,
        override val creationType: BetOrigin? = null,
        override val simple: Int = 1,
        private val isCart: Boolean = true,
        override val isValid: Boolean = false,
        open val chancesBalls: List<Ball>
    ) : BetGrid(
        balls = balls,
        stake = stake
    ) {
        // Derived from chancesBalls through selected() on each read, in the same way as numbers.
        val chancesNumbers: List<String> get() = chancesBalls.selected()

        // Another Loto is compared through isSameLoto. Any other type falls to BetGrid, which does
        // not override equals, so the comparison is by reference identity and a non-Loto never
        // matches.
        override fun equals(other: Any?): Boolean {
            return if (other !is Loto) {
                super.equals(other)
            } else {
                isSameLoto(other)
            }
        }

        // Only balls, stake and chancesBalls feed the hash, so creationType, simple and isValid do
        // not change it. For example, with a balls hash h and a stake of 5, the value is 31 * (31
        // * h + 5) + chancesBalls.hashCode().
        override fun hashCode(): Int {
            var result = balls.hashCode()
            result = 31 * result + stake.hashCode()
            result = 31 * result + chancesBalls.hashCode()
            return result
        }

        // Loto variant with no option fields. @Parcelize writes out the primary constructor
        // properties, including the private isCart.
        @Parcelize
        data class Special(
            override val balls: List<Ball>,
            override val stake: Long = 0L,
            override val chancesBalls: List<Ball>,
            override val creationType: BetOrigin? = null,
            override val simple: Int = 1,
            private val isCart: Boolean = true,
            override val isValid: Boolean = false
        ) : Loto(
            balls = balls,
            stake = stake,
            chancesBalls = chancesBalls
        ) {
            /**
             * Wraps each string in a Ball in list order, for both main and chance numbers. isCart
             * is not a parameter here, so it keeps its default of true.
             */
            constructor(
                numbers: List<String>,
                stake: Long = 0L,
                chancesNumbers: List<String>,
                creationType: BetOrigin? = null,
                simple: Int = 1,
                isValid: Boolean = false
            ) : this(
                balls = numbers.map { Ball(it) },
                stake = stake,
                simple = simple,
                creationType = creationType,
                chancesBalls = chancesNumbers.map { Ball(it) },
                isValid = isValid
            )
        }

        // Loto variant that also carries an option flag and a separate optionStake next to the
        // main stake.
        @Parcelize
        data class Classic(
            override val balls: List<Ball>,
            override val stake: Long = 0L,
            override val chancesBalls: List<Ball>,
            override val creationType: BetOrigin? = null,
            override val simple: Int = 1,
            private val isCart: Boolean = true,
            override val isValid: Boolean = false,
            val isOption: Boolean = false,
            val optionStake: Long = 0L
        ) : Loto(
            balls = balls,
            stake = stake,
            chancesBalls = chancesBalls
        ) {
            /**
             * Same string-to-Ball mapping as Special, passing the option flag and optionStake
             * through unchanged.
             */
            constructor(
                numbers: List<String>,
                stake: Long = 0L,
                chancesNumbers: List<String>,
                creationType: BetOrigin? = null,
                simple: Int = 1,
                isOption: Boolean = false,
                optionStake: Long = 0L,
                isValid: Boolean = false
            ) : this(
                balls = numbers.map { Ball(it) },
                stake = stake,
                chancesBalls = chancesNumbers.map { Ball(it) },
                creationType = creationType,
                simple = simple,
                isOption = isOption,
                optionStake = optionStake,
                isValid = isValid
            )
        }
    }

    /**
     * Has no simple or isMultiple override, so those read the base defaults of 1 and false. It
     * also has no extra balls and no custom equals.
     */
    @Parcelize
    data class Amigo(
        override val balls: List<Ball>,
        override val stake: Long = 0L,
        override val creationType: BetOrigin? = null,
        private val isCart: Boolean = true,
        override val isValid: Boolean = false
    ) : BetGrid(
        balls = balls,
        stake = stake
    ) {
        /**
         * Builds balls from strings. isCart stays true because the constructor offers no way to
         * set it.
         */
        constructor(
            numbers: List<String>,
            stake: Long = 0L,
            creationType: BetOrigin? = null,
            isValid: Boolean = false
        ) : this(
            balls = numbers.map { Ball(it) },
            stake = stake,
            creationType = creationType,
            isValid = isValid
        )
    }

    /**
     * Adds a single letterBall alongside the numbered balls and can mark the grid as multiple.
     */
    @Parcelize
    data class Crescendo(
        override val balls: List<Ball>,
        override val stake: Long = 0L,
        override val creationType: BetOrigin? = null,
        override val isMultiple: Boolean = false,
        override val simple: Int = 1,
        private val isCart: Boolean = true,
        override val isValid: Boolean = false,
        val letterBall: Ball
    ) : BetGrid(
        balls = balls,
        stake = stake
    ) {
        /**
         * The letter string becomes one Ball, stored as letterBall.
         */
        constructor(
            numbers: List<String>,
            stake: Long = 0L,
            creationType: BetOrigin? = null,
            isMultiple: Boolean = false,
            simple: Int = 1,
            isValid: Boolean = false,
            letter: String
        ) : this(
            balls = numbers.map { Ball(it) },
            stake = stake,
            creationType = creationType,
            isMultiple = isMultiple,
            simple = simple,
            letterBall = Ball(letter),
            isValid = isValid
        )

        /**
         * This reads the raw value of letterBall. It is not filtered through selected() as
         * the list-based numbers are.
         */
        val letter: String get() = letterBall.value

        /**
         * Delegates to isSameCrescendo for another Crescendo. For any other type, base reference
         * equality makes the result false.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Crescendo) {
                super.equals(other)
            } else {
                isSameCrescendo(other)
            }
        }

        /**
         * Hashes letter, the raw string of letterBall, instead of the Ball object itself.
         */
        override fun hashCode(): Int {
            var result = balls.hashCode()
            result = 31 * result + stake.hashCode()
            result = 31 * result + letter.hashCode()
            return result
        }
    }

    /**
     * Adds a starBalls list plus an option flag with its own optionStake.
     */
    @Parcelize
    data class Euml(
        override val balls: List<Ball>,
        override val stake: Long = 0L,
        override val creationType: BetOrigin? = null,
        override val simple: Int = 1,
        private val isCart: Boolean = true,
        override val isValid: Boolean = false,
        val starBalls: List<Ball>,
        val isOption: Boolean = false,
        val optionStake: Long = 0L
    ) : BetGrid(
        balls = balls,
        stake = stake
    ) {
        /**
         * Numbers and star numbers are each mapped to Balls in order. isCart is not exposed here.
         */
        constructor(
            numbers: List<String>,
            stake: Long = 0L,
            creationType: BetOrigin? = null,
            simple: Int = 1,
            starNumbers: List<String>,
            isOption: Boolean = false,
            optionStake: Long = 0L,
            isValid: Boolean = false
        ) : this(
            balls = numbers.map { Ball(it) },
            stake = stake,
            creationType = creationType,
            simple = simple,
            starBalls = starNumbers.map { Ball(it) },
            isOption = isOption,
            optionStake = optionStake,
            isValid = isValid
        )

        val starNumbers: List<String> get() = starBalls.selected()

        /**
         * Another Euml is compared through isSameEuml, and every other type compares by reference.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Euml) {
                super.equals(other)
            } else {
                isSameEuml(other)
            }
        }

        /**
         * The hash covers balls, stake and starBalls. The option fields and isValid are left out.
         */
        override fun hashCode(): Int {
            var result = balls.hashCode()
            result = 31 * result + stake.hashCode()
            result = 31 * result + starBalls.hashCode()
            return result
        }
    }

    /**
     * Has no extra ball list. It carries an option flag, a capped flag and an optionStake.
     */
    @Parcelize
    data class Keno(
        override val balls: List<Ball>,
        override val stake: Long = 0L,
        override val creationType: BetOrigin? = null,
        private val isCart: Boolean = true,
        override val isValid: Boolean = false,
        val isOption: Boolean = false,
        val capped: Boolean = false,
        val optionStake: Long = 0L
    ) : BetGrid(
        balls = balls,
        stake = stake
    ) {
        constructor(
            numbers: List<String>,
            stake: Long = 0L,
            creationType: BetOrigin? = null,
            isOption: Boolean = false,
            capped: Boolean = false,
            optionStake: Long = 0L,
            isValid: Boolean = false
        ) : this(
            balls = numbers.map { Ball(it) },
            stake = stake,
            creationType = creationType,
            isOption = isOption,
            capped = capped,
            optionStake = optionStake,
            isValid = isValid
        )

        /**
         * Another Keno is compared through isSameKeno, and any other type falls back to reference
         * identity.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Keno) {
                super.equals(other)
            } else {
                isSameKeno(other)
            }
        }

        /**
         * Only balls and stake enter the hash. Two Kenos that differ only in isOption, capped or
         * optionStake therefore get the same hash.
         */
        override fun hashCode(): Int {
            var result = balls.hashCode()
            result = 31 * result + stake.hashCode()
            return result
        }
    }

    /**
     * Adds a dreamBalls list and can mark the grid as multiple, with a count in simple.
     */
    @Parcelize
    data class Edms(
        override val balls: List<Ball>,
        override val stake: Long = 0L,
        override val creationType: BetOrigin? = null,
        override val isMultiple: Boolean = false,
        override val simple: Int = 1,
        private val isCart: Boolean = true,
        override val isValid: Boolean = false,
        val dreamBalls: List<Ball>
    ) : BetGrid(
        balls = balls,
        stake = stake
    ) {
        /**
         * Dream numbers are wrapped into Balls the same way as the main numbers.
         */
        constructor(
            numbers: List<String>,
            stake: Long = 0L,
            creationType: BetOrigin? = null,
            isMultiple: Boolean = false,
            simple: Int = 1,
            dreamNumbers: List<String>,
            isValid: Boolean = false
        ) : this(
            balls = numbers.map { Ball(it) },
            stake = stake,
            creationType = creationType,
            isMultiple = isMultiple,
            simple = simple,
            dreamBalls = dreamNumbers.map { Ball(it) },
            isValid = isValid
        )

        /**
         * Derived from dreamBalls through selected() on each read.
         */
        val dreamNumbers: List<String> get() = dreamBalls.selected()

        /**
         * Another Edms is compared through isSameEdms, and every other type compares by reference.
         */
        override fun equals(other: Any?): Boolean {
            return if (other !is Edms) {
                super.equals(other)
            } else {
                isSameEdms(other)
            }
        }

        /**
         * The hash is built as 31 * (31 * balls + stake) + dreamBalls. creationType, isMultiple,
         * simple and isValid have no effect on it.
         */
        override fun hashCode(): Int {
            var result = balls.hashCode()
            result = 31 * result + stake.hashCode()
            result = 31 * result + dreamBalls.hashCode()
            return result
        }
    }
}
