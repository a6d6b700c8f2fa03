package ui.layout.tree

import d2.i_2

/**
 * Intersection which discards any rectangle that does not overlap.
 *
 * `r = intersectIfOverlapping(r1, r2)` is equivalent to
 *
 * ```
 * if (r1 overlaps r2) {
 *     r1 intersected with r2
 * }
 * else {
 *     the zero rectangle
 * }
 * ```
 *
 * @param first The rectangle to clip to the second rectangle
 * @param second The rectangle to clip the first rectangle to
 */
fun intersectIfOverlapping(first: i_2, second: i_2): i_2 {
    if (first.o(second)) {
        return first.m(second)
    }
    // This fallback is returned when the check fails, so the result is never null.
    return i_2.e.a()
}
