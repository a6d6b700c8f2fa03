package util

/**
 * Approximates the cube root of a number: an initial guess from the float's bits,
 * refined by two Newton steps.
 */
fun cbrt(x: Float): Float {
    var guess = Float.fromBits(((x.toRawBits().toLong() and 0x1ffffffffL) / 3).toInt() + 709952852)
    // This is a Newton step for g³ = x: g − (g − x/g²)/3.
    guess -= (guess - x / (guess * guess)) * (1f / 3f)
    guess -= (guess - x / (guess * guess)) * (1f / 3f)
    return guess
}

/**
 * Returns the linear interpolation between `start` and `stop` for `fraction`, assuming the range `0.0 - 1.0`. Formula: `start + fraction * (stop - start))`.
 *
 *
 * When `fraction` is outside the range, it is simply extrapolated.
 */
fun lerp(start: Float, stop: Float, fraction: Float): Float {
    // At fraction 1 the start term is multiplied by zero, so a finite start returns exactly stop.
    return (1 - fraction) * start + fraction * stop
}
