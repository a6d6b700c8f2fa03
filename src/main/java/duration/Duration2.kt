package duration

/**
 * The duration of an annuity as the draw service gives it (its "annuity_duration" count).
 */
@JvmInline
value class Duration2(val value: Int)
