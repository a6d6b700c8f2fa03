/*
 * Builds one shared top-level value from b0_2 given false.
 */
package app.animation

import c3.b0_2

val defaultValue: b0_2 = b0_2(false)
