package duration

/**
 * The duration of an annuity as the draw service gives it (its "annuity_duration" count).
 */
@JvmInline
value class Duration2(val value: Int)

/**
 * The service counts annuity durations in years, as every screen shows them ("pendant N ans").
 */
fun Duration2.toYears(): Int = value
