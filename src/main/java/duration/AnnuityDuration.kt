package duration

/**
 * The term of an annuity win on a division, as the draw service gives it.
 */
@JvmInline
value class AnnuityDuration(val value: Int)
